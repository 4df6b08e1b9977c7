/*
 * Holds the inputs for one Ad Manager banner request. toString wraps tagId and ppid in TagId and
 * Ppid, so those two fields print in the form those types render.
 */
package ad.creation

import app.model.Ppid
import app.model.TagId

data class GamCreationParams(
	// Ad Unit ID
	val tagId: String,
	
	val targeting: Targeting,
	val size: AdSizeOption,
	val disableTargeting: Boolean,
	val enableDarkMode: Boolean?,
	
	// Publisher Provided ID
	val ppid: String?,
) {
	override fun toString(): String {
		val tagId = TagId.of(tagId)
		val ppid = ppid?.let { Ppid.of(it) }
		return "GAMCreationParams(tagId=$tagId, targeting=$targeting, size=$size, disableTargeting=$disableTargeting, enableDarkMode=$enableDarkMode, ppid=$ppid)"
	}
}

/*
 * A function object that adds one key and value to the request builder. It picks the single-string
 * or the list overload from the sealed subtype.
 */
package ad.creation

import com.google.android.gms.ads.admanager.AdManagerAdRequest

// Sets a targeting pair on a Gam AdRequest.Builder.
class TargetingAction(
	private val builder: AdManagerAdRequest.Builder,
) : (String, TargetingValue) -> Unit {
	
	override fun invoke(key: String, targetingValue: TargetingValue) {
		when (targetingValue) {
			is TargetingString -> builder.addCustomTargeting(key, targetingValue.string)
			is TargetingList -> builder.addCustomTargeting(key, targetingValue.list)
		}
	}
}

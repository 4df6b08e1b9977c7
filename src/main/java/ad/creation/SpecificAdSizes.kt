package ad.creation

import app.model.Size

/**
 * Each Size becomes one AdSize from its width and height.
 */
data class SpecificAdSizes(val sizes: List<Size>) : AdSizeOption {
	override fun toString(): String = "Specific(sizes=$sizes)"
}

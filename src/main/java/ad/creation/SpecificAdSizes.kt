package ad.creation

import app.model.Size2

/**
 * Each Size2 becomes one AdSize from its width and height.
 */
data class SpecificAdSizes(val sizes: List<Size2>) : AdSizeOption {
	override fun toString(): String = "Specific(sizes=$sizes)"
}

package pl.wp.ui_shared.data

/** A pair of drawables for one icon: the outline one, and the filled one shown when selected. */
data class IconVariants(val outline: Int, val filled: Int)

package pl.wp.ads.api.nativead

/**
 * The title asset of a native ad request: its maximum length in characters.
 */
data class Title(
    val len: Int
)

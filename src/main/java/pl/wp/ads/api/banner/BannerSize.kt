package pl.wp.ads.api.banner

/**
 * The banner sizes a placement can ask for, in pixels.
 */
public enum class BannerSize(public val width: Int, public val height: Int) {
    Banner300x250(300, 250),
    Banner336x280(336, 280),
}

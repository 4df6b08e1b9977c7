package ad.creation

/**
 * The sizes that a GAM ad slot asks for: the default banner size or the listed ones.
 */
sealed interface AdSizeOption

/** The default banner size. */
data object DefaultState : AdSizeOption

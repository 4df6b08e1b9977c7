package app.model

/**
 * The colour schema that the SDK's ads are rendered in.
 */
enum class ColorSchema {
    ALWAYS_LIGHT,
    ALWAYS_DARK,
    AUTO,
}

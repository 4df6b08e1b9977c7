package pl.wp.ads.api.config

/**
 * The colour schema that the app asks the SDK to render its ads in.
 */
enum class ColorSchema {
    Light,
    Dark,
    Auto,
}

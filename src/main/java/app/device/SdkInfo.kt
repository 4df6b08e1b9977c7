/*
 * Carries the SDK version name, with a fixed default value.
 */
package app.device

internal data class SdkInfo(
    val versionName: String = "0.5.2"
)

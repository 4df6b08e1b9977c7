/*
 * Immutable snapshot of the debug screen, with four feature flags, a save-button flag and two id
 * strings, all defaulting to false or empty.
 */
package app.debugui

internal data class DebugModeScreenState(
    @JvmField val isWebViewDebugEnabled: Boolean = false,
    @JvmField val isKaflogEnabled: Boolean = false,
    @JvmField val isRekstagingEnabled: Boolean = false,
    @JvmField val isNoGAMEnabled: Boolean = false,
    val isSaveButtonEnabled: Boolean = false,
    @JvmField val ifa: String = "",
    @JvmField val statId: String = ""
)

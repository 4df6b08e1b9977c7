package app.debugui

/**
 * All flags start off and both ids start empty until the ids are loaded.
 */
internal data class DebugModeScreenState(
    val isWebViewDebugEnabled: Boolean = false,
    val isKaflogEnabled: Boolean = false,
    val isRekstagingEnabled: Boolean = false,
    val isNoGAMEnabled: Boolean = false,
    val isSaveButtonEnabled: Boolean = false,
    val ifa: String = "",
    val statId: String = ""
)

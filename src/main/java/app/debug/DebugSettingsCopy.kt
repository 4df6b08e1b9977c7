package app.debug

/**
 * The copy that the debug screen's lambdas call on DebugSettings, with each flag named.
 */
internal fun DebugSettings.copy(
    webViewDebugEnabled: Boolean = isWebViewDebugEnabled,
    kaflogEnabled: Boolean = isKaflogEnabled,
    rekstagingEnabled: Boolean = isRekstagingEnabled,
    noGameEnabled: Boolean = isNoGAMEnabled,
) = DebugSettings(webViewDebugEnabled, kaflogEnabled, rekstagingEnabled, noGameEnabled)

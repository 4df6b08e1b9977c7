package debug

import app.bidrequest.BidRequestParamsHolder

internal class DisableDebugMode(
    val hideDebugButton: HideDebugButton,
    val setDebugModeActive: SetDebugModeActive,
    val applyDebugSettings: ApplyDebugSettings,
    val setBidRequestDebugSection: BidRequestParamsHolder
) {

}

/*
 * Pushes one DebugSettings value into two places: the WebView content-debugging switch and the
 * debug section of the bid request parameters. Each call overwrites both from the given settings.
 */
package debug

import app.bidrequest.BidRequestDebugSection
import app.bidrequest.BidRequestParamsHolder
import app.bidrequest.DebugSectionBlock
import app.bidrequest.WebViewDebugging
import app.debug.DebugSettings
import util.MapBuilder

class ApplyDebugSettings(
    private val webViewDebugSettings: WebViewDebugging,
    private val setBidRequestDebugSection: BidRequestParamsHolder,
) {

    fun applySettings(settings: DebugSettings) {
        // The switch is set in both directions, so a false setting actively turns debugging off
        // rather than leaving the earlier state.
        if (settings.webViewDebugEnabled) {
            webViewDebugSettings.enableWebContentsDebugging()
        } else {
            webViewDebugSettings.disableWebContentsDebugging()
        }
        val parameters = setBidRequestDebugSection.parameters
        val block = DebugSectionBlock(
            BidRequestDebugSection(
                isKaflogEnabled = settings.kaflogEnabled,
                isRekstagingEnabled = settings.rekstagingEnabled,
                isNoGAMEnabled = settings.noGameEnabled
            )
        )
        // The debug section is rebuilt from scratch on every apply
        val builder = MapBuilder()
        builder.configure(block)
        // Assigning a new builder replaces the whole state, so flags from an earlier apply cannot
        // remain in the parameters.
        parameters.state = builder
    }
}

/*
 * Groups tracking URLs with optional gamConfig, wpConfig, xId and ppid values.
 */
package ad.bidrequest

import app.model.Ppid
import app.model.XId

internal data class BidResponse(
    val tracking: TrackingUrls,
    val gamConfig: GAMConfig?,
    val wpConfig: WpConfig?,
    val xId: XId?,
    val ppid: Ppid?,
)

package ad.bidrequest

import app.model.Ppid
import app.model.XId

/**
 * Only tracking is required; every other part may be absent.
 */
data class BidResponse(
    val tracking: TrackingConfig,
    val gamConfig: GAMConfig?,
    val wpConfig: WpConfig?,
    val xId: XId?,
    val ppid: Ppid?,
)

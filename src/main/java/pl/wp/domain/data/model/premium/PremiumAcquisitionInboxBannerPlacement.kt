/*
 * Records where a banner was placed: the folder and timestamp of the message it sits by, plus when
 * the placement was created.
 */
package pl.wp.domain.data.model.premium

import pl.wp.domain.data.model.FolderIdentifier
import pl.wp.domain.data.model.TimestampMillis

data class PremiumAcquisitionInboxBannerPlacement(
    val messageFolder: FolderIdentifier,
    val messageTimestamp: TimestampMillis,
    val creationTimestamp: TimestampMillis,
)

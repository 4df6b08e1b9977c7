/*
 * Holds a ready-to-show inbox banner: its message and button text, the folder it appears in, and
 * its timestamp.
 */
package pl.wp.domain.data.model.premium

import pl.wp.domain.data.model.FolderIdentifier
import pl.wp.domain.data.model.TimestampMillis

data class PremiumAcquisitionInboxBanner(
    val timestampMillis: TimestampMillis,
    val visibleInFolder: FolderIdentifier,
    val message: String,
    val buttonText: String,
)

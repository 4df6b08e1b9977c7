package pl.wp.data.premium.baner.local

import pl.wp.data.base.data_store.TimestampLocalRepository

/** When the user last rejected the inbox banner. */
interface PremiumAcquisitionInboxBannerRejectionLocalRepository : TimestampLocalRepository

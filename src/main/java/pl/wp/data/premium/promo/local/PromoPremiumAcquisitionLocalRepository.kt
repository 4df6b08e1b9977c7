package pl.wp.data.premium.promo.local

import pl.wp.data.base.data_store.TimestampLocalRepository

/** When the user last rejected the premium acquisition promo. */
interface PromoPremiumAcquisitionLocalRepository : TimestampLocalRepository

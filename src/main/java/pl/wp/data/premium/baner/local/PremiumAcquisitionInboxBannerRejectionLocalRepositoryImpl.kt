/*
 * Keeps a timestamp by delegating every TimestampLocalRepository member to a
 * TimestampLocalRepositoryImpl built from a fixed name string and the global data store provider,
 * and declares no code of its own.
 */
package pl.wp.data.premium.baner.local

import pl.wp.data.base.data_store.ProvideGlobalDataStore
import pl.wp.data.base.data_store.TimestampLocalRepository
import pl.wp.data.base.data_store.TimestampLocalRepositoryImpl

class PremiumAcquisitionInboxBannerRejectionLocalRepositoryImpl(
    provideGlobalDataStore: ProvideGlobalDataStore,
) : TimestampLocalRepository by TimestampLocalRepositoryImpl(
        "premiumAcquisitionInboxBannerRejection",
        provideGlobalDataStore,
    ),
    PremiumAcquisitionInboxBannerRejectionLocalRepository

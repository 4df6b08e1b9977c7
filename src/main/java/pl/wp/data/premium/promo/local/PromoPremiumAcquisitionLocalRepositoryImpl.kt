/*
 * Stores the promo rejection timestamp by delegating the TimestampLocalRepository methods to a
 * TimestampLocalRepositoryImpl built with the name promoPremiumAcquisition and the global data
 * store provider.
 */
package pl.wp.data.premium.promo.local

import pl.wp.data.base.data_store.ProvideGlobalDataStore
import pl.wp.data.base.data_store.TimestampLocalRepository
import pl.wp.data.base.data_store.TimestampLocalRepositoryImpl

class PromoPremiumAcquisitionLocalRepositoryImpl(
    provideGlobalDataStore: ProvideGlobalDataStore,
) : PromoPremiumAcquisitionLocalRepository,
    TimestampLocalRepository by TimestampLocalRepositoryImpl("promoPremiumAcquisition", provideGlobalDataStore)

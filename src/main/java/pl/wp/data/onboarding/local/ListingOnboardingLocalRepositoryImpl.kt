package pl.wp.data.onboarding.local

import pl.wp.data.base.data_store.ProvideGlobalDataStore
import pl.wp.data.base.data_store.TimestampLocalRepository
import pl.wp.data.base.data_store.TimestampLocalRepositoryImpl

/**
 * Stores the seen-time of the listing onboarding in the global DataStore, as the location one does.
 */
class ListingOnboardingLocalRepositoryImpl(
    provideGlobalDataStore: ProvideGlobalDataStore,
) : ListingOnboardingLocalRepository, TimestampLocalRepository by TimestampLocalRepositoryImpl(
    "listingOnboarding",
    provideGlobalDataStore,
)

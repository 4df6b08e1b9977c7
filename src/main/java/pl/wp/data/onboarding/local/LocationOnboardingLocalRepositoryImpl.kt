/*
 * Timestamp store for the location onboarding. Every TimestampLocalRepository call is delegated to
 * a TimestampLocalRepositoryImpl bound to the "locationOnboarding" key in the global DataStore.
 */
package pl.wp.data.onboarding.local

import pl.wp.data.base.data_store.ProvideGlobalDataStore
import pl.wp.data.base.data_store.TimestampLocalRepository
import pl.wp.data.base.data_store.TimestampLocalRepositoryImpl

class LocationOnboardingLocalRepositoryImpl(
    provideGlobalDataStore: ProvideGlobalDataStore,
) : LocationOnboardingLocalRepository, TimestampLocalRepository by TimestampLocalRepositoryImpl(
    "locationOnboarding",
    provideGlobalDataStore,
)

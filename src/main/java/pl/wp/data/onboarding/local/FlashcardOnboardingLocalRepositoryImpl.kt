package pl.wp.data.onboarding.local

import pl.wp.data.base.data_store.ProvideGlobalDataStore
import pl.wp.data.base.data_store.TimestampLocalRepository
import pl.wp.data.base.data_store.TimestampLocalRepositoryImpl

/**
 * Stores the seen-time of the flashcard onboarding in the global DataStore, as the location one does.
 */
class FlashcardOnboardingLocalRepositoryImpl(
    provideGlobalDataStore: ProvideGlobalDataStore,
) : FlashcardOnboardingLocalRepository, TimestampLocalRepository by TimestampLocalRepositoryImpl(
    "flashcardOnboarding",
    provideGlobalDataStore,
)

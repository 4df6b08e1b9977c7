package pl.wp.data.flashcards.local

import pl.wp.data.base.realm.access.RealmOperations

/**
 * Holds RealmOperations for local flashcard storage and declares no members of its own.
 */
class FlashcardLocalRepositoryImpl(
    private val realmOperations: RealmOperations,
) : FlashcardsLocalRepository

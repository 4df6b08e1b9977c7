package pl.wp.domain.data

import pl.wp.domain.data.model.Flashcard

/**
 * Access to flashcards data
 */
interface FlashcardsDao {

    /**
     * Gets the flashcards of a given type.
     */
    suspend fun getFlashcardsByType(
        email: String,
        flashcardType: Flashcard.Type,
    ): Boolean?
}

package pl.wp.data.flashcards.local

/**
 * The flashcard settings stored per account and flashcard type.
 */
interface FlashcardsSettingsLocalRepository {
    /** Replaces the setting stored for the dto's account and type. */
    suspend fun saveSettings(dto: FlashcardSettingsLocalDto)

    suspend fun getSettings(userEmail: String, type: FlashcardSettingsLocalDto.FlashcardType): FlashcardSettingsLocalDto?
}

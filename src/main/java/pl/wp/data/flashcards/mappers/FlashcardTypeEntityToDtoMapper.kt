/*
 * Maps each domain flashcard type to the local-settings type of the same name.
 */
package pl.wp.data.flashcards.mappers

import pl.wp.data.flashcards.local.FlashcardSettingsLocalDto
import pl.wp.domain.base.mapper.BaseMapper
import pl.wp.domain.data.model.Flashcard

class FlashcardTypeEntityToDtoMapper : BaseMapper<Flashcard.Type, FlashcardSettingsLocalDto.FlashcardType>() {

    /**
     * The exhaustive when stops compiling if a new domain type is added and not mapped here.
     */
    override fun map(data: Flashcard.Type): FlashcardSettingsLocalDto.FlashcardType = when (data) {
        Flashcard.Type.DELIVERY -> FlashcardSettingsLocalDto.FlashcardType.DELIVERY
        Flashcard.Type.INVOICE -> FlashcardSettingsLocalDto.FlashcardType.INVOICE
    }
}

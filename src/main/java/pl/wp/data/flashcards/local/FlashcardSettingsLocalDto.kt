package pl.wp.data.flashcards.local

import io.realm.RealmObject

/**
 * Whether one kind of flashcard is enabled for one account, as the server last said. The type is
 * stored by its name.
 */
open class FlashcardSettingsLocalDto() : RealmObject() {
    var email: String? = null
    var flashcardTypeField: String? = null
    var isEnabled: Boolean = false

    constructor(email: String, type: FlashcardType, isEnabled: Boolean) : this() {
        this.email = email
        this.flashcardTypeField = type.name
        this.isEnabled = isEnabled
    }

    val type: FlashcardType?
        get() = flashcardTypeField?.let(FlashcardType::valueOf)

    enum class FlashcardType {
        INVOICE,
        DELIVERY,
    }
}

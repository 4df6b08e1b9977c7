/*
 * Keeps per-account flashcard settings in Realm, keyed by email and flashcard type. saveSettings
 * deletes the rows matching the DTO's email and type, then inserts the DTO, all within one execute
 * call. getSettings returns the first row for the same pair. Both methods build their filter with
 * queryWithEmailAndType.
 */
package pl.wp.data.flashcards.local

import io.realm.Realm
import io.realm.RealmQuery
import io.realm.kotlin.where
import pl.wp.data.base.realm.access.RealmOperations

class FlashcardsSettingsLocalRepositoryImpl(private val realmOperations: RealmOperations) : FlashcardsSettingsLocalRepository {

    private val emailField = "email"
    /**
     * These strings must match the stored model's field names, or the queries cannot resolve the
     * fields.
     */
    private val typeField = "flashcardTypeField"

    override suspend fun saveSettings(dto: FlashcardSettingsLocalDto) {
        realmOperations.execute {
            val query = queryWithEmailAndType(
                email = dto.email,
                type = dto.type?.name
            )
            // Drop the stored setting for this email and type before writing the new one
            query.findAll().deleteAllFromRealm()
            insert(dto)
        }
    }

    override suspend fun getSettings(userEmail: String, type: FlashcardSettingsLocalDto.FlashcardType): FlashcardSettingsLocalDto? =
        realmOperations.findFirst {
            queryWithEmailAndType(
                email = userEmail,
                type = type.name
            )
        }

    private fun Realm.queryWithEmailAndType(
        email: String?,
        type: String?
    ): RealmQuery<FlashcardSettingsLocalDto> {
        return where<FlashcardSettingsLocalDto>()
            .equalTo(emailField, email)
            .and()
            .equalTo(typeField, type)
    }
}

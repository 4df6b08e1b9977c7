/*
 * Streams the logged-in user's settings. The email is resolved once per collection, and each
 * distinct alias list for that email yields a UserSettings holding the alias emails and a per-type
 * map of which flashcard types are enabled.
 */
package pl.wp.domain.feature.listing

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import pl.wp.domain.data.AliasesDao
import pl.wp.domain.data.FlashcardsDao
import pl.wp.domain.data.model.Flashcard
import pl.wp.domain.feature.listing.data.UserSettings
import pl.wp.domain.feature.user.RequireLoggedUser

class ObserveUserSettings(
    private val requireLoggedUser: RequireLoggedUser,
    private val flashcardsDao: FlashcardsDao,
    private val aliasesDao: AliasesDao
) {

    operator fun invoke(): Flow<UserSettings> {
        // Wrapping requireLoggedUser in flow defers the call until the flow is collected, and runs
        // it once for each collector.
        return flow { emit(requireLoggedUser()) }
            .flatMapLatest { userEmail ->
                aliasesDao.observeAliases(userEmail)
                    .distinctUntilChanged()
                    .map {
                        // Flashcard statuses are re-read only when the alias list emits, so a
                        // status change on its own emits nothing.
                        UserSettings(
                            email = userEmail,
                            aliases = it.map { alias -> alias.email }.toHashSet(),
                            // A flashcard type counts as enabled unless the stored value is explicitly false
                            flashcardsStatus = Flashcard.Type.entries.associateWith { flashcardType ->
                                flashcardsDao.getFlashcardsByType(userEmail, flashcardType) != false
                            }
                        )
                    }
            }
    }
}

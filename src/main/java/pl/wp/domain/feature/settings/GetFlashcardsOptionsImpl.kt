/*
 * Builds FlashcardsOptions for the logged-in user by reading the INVOICE and DELIVERY flags from
 * FlashcardsDao, all inside executeOrLogout. A type with no stored value takes fallbackEnabled,
 * which is false.
 */
package pl.wp.domain.feature.settings

import pl.wp.domain.data.FlashcardsDao
import pl.wp.domain.data.model.Flashcard
import pl.wp.domain.data.model.FlashcardsOptions
import pl.wp.domain.feature.user.ClearUserOnForceLogout
import pl.wp.domain.feature.user.RequireLoggedUser

class GetFlashcardsOptionsImpl(
  private val flashcardsDao: FlashcardsDao,
  private val requireLoggedUser: RequireLoggedUser,
  private val clearUserOnForceLogout: ClearUserOnForceLogout,
) : GetFlashcardsOptions {

  // Used when the DAO has no stored value for a flashcard type
  private var fallbackEnabled: Boolean = false

  override suspend operator fun invoke(): FlashcardsOptions = clearUserOnForceLogout.executeOrLogout {
    // Resolved once, so both flag lookups use the same user.
    val userEmail = requireLoggedUser()
    FlashcardsOptions(
      invoiceEnabled = isFlashcardEnabled(userEmail, Flashcard.Type.INVOICE),
      deliveryEnabled = isFlashcardEnabled(userEmail, Flashcard.Type.DELIVERY)
    )
  }

  /**
   * Example: the DAO returns true for INVOICE and null for DELIVERY, which gives invoiceEnabled
   * true and deliveryEnabled false.
   */
  private suspend fun isFlashcardEnabled(userEmail: String, type: Flashcard.Type) = flashcardsDao
    .getFlashcardsByType(userEmail, type)
    ?: fallbackEnabled
}

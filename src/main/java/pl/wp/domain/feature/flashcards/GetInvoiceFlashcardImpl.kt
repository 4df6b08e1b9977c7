/*
 * Implements GetInvoiceFlashcard, holding a flashcards DAO and a logged-in-user requirement as its
 * dependencies.
 */
package pl.wp.domain.feature.flashcards

import pl.wp.domain.data.FlashcardsDao
import pl.wp.domain.feature.user.RequireLoggedUser

class GetInvoiceFlashcardImpl(
    private val flashcardsDao: FlashcardsDao,
    private val requireLoggedUser: RequireLoggedUser,
) : GetInvoiceFlashcard

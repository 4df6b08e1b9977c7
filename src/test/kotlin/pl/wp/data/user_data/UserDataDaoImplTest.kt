/*
 * Checks that deleting one account's user data through UserDataDaoImpl removes only that account's
 * rows. The rows are its contacts, its aliases and its flashcard settings. The test writes to the
 * stores through their local repositories on the shared Realm operations and reads them back
 * through the same repositories.
 */
package pl.wp.data.user_data

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import pl.wp.data.DataTest
import pl.wp.data.aliases.local.AliasLocalDto
import pl.wp.data.aliases.local.AliasesLocalRepositoryImpl
import pl.wp.data.contacts.local.ContactLocalDto
import pl.wp.data.contacts.local.ContactsLocalRepositoryImpl
import pl.wp.data.flashcards.local.FlashcardSettingsLocalDto
import pl.wp.data.flashcards.local.FlashcardsSettingsLocalRepositoryImpl
import pl.wp.data.user_data.local.UserDataLocalRepositoryImpl

class UserDataDaoImplTest : DataTest() {

    /**
     * These repositories and the DAO's own repository all share stack.realmOperations, so rows
     * written here are the ones the DAO deletes.
     */
    private val contacts = ContactsLocalRepositoryImpl(stack.realmOperations)
    private val aliases = AliasesLocalRepositoryImpl(stack.realmOperations)
    private val flashcards = FlashcardsSettingsLocalRepositoryImpl(stack.realmOperations)
    private val dao = UserDataDaoImpl(UserDataLocalRepositoryImpl(stack.realmOperations))

    /**
     * Gives the account one contact, one alias and an enabled invoice flashcard setting, all keyed
     * by the same email. Each account then has exactly one row in each store.
     */
    private suspend fun store(email: String) {
        contacts.saveContacts(email, listOf(ContactLocalDto("1", email, "anna@mail.example", "Anna", null)))
        aliases.replaceAliases(email, listOf(AliasLocalDto(email, email, "Jan", true)))
        flashcards.saveSettings(FlashcardSettingsLocalDto(email, FlashcardSettingsLocalDto.FlashcardType.INVOICE, true))
    }

    @Test
    fun deletingOneAccountsDataLeavesTheOtherAccounts() = runBlocking {
        store("jan@mail.example")
        store("ola@mail.example")

        dao.deleteUserData("jan@mail.example")

        // The contact and alias counts are summed, so the assertion holds only when both are zero.
        assertEquals(0, contacts.getAllContacts("jan@mail.example").size + aliases.queryAliases("jan@mail.example").size)
        assertEquals(null, flashcards.getSettings("jan@mail.example", FlashcardSettingsLocalDto.FlashcardType.INVOICE))
        // The other account keeps its one contact, its one alias and its enabled invoice setting.
        assertEquals(1, contacts.getAllContacts("ola@mail.example").size)
        assertEquals(1, aliases.queryAliases("ola@mail.example").size)
        assertEquals(true, flashcards.getSettings("ola@mail.example", FlashcardSettingsLocalDto.FlashcardType.INVOICE)?.isEnabled)
    }
}

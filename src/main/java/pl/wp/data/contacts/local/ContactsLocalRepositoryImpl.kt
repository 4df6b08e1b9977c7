/*
 * Realm queries over ContactLocalDto, each limited to one userEmail. It searches, lists, looks up,
 * upserts and deletes contacts. All calls go through RealmOperations: findAll and findFirst for
 * reads, execute for writes.
 */
package pl.wp.data.contacts.local

import io.realm.Case
import io.realm.kotlin.oneOf
import io.realm.kotlin.where
import pl.wp.data.base.realm.access.RealmOperations

class ContactsLocalRepositoryImpl(
    private val realmOperations: RealmOperations
) : ContactsLocalRepository {
    /**
     * Field names come from property references, so renaming a property also updates these query
     * strings.
     */
    private val userEmailField = ContactLocalDto::userEmail.name
    private val emailField = ContactLocalDto::email.name
    private val nameField = ContactLocalDto::name.name
    private val eTagField = ContactLocalDto::eTag.name

    /**
     * Matches contacts whose email or name contains the query, ignoring case.
     */
    override suspend fun searchContacts(userEmail: String, query: String) = realmOperations.findAll {
        where<ContactLocalDto>()
            .equalTo(userEmailField, userEmail)
            .and()
            .beginGroup()
            .contains(emailField, query, Case.INSENSITIVE)
            .or()
            .contains(nameField, query, Case.INSENSITIVE)
            .endGroup()
    }

    /**
     * Deletes this account's contacts whose eTag is not in eTagsToLeave.
     */
    override suspend fun deleteStaleContacts(userEmail: String, eTagsToLeave: List<String>) {
        realmOperations.execute {
            where<ContactLocalDto>()
                .equalTo(userEmailField, userEmail)
                .and()
                .not()
                .oneOf(eTagField, eTagsToLeave.toTypedArray())
                .findAll()
                .deleteAllFromRealm()
        }
    }

    override suspend fun getAllContacts(userEmail: String): List<ContactLocalDto> = realmOperations.findAll {
        where<ContactLocalDto>().equalTo(userEmailField, userEmail)
    }

    /**
     * Matches the email ignoring case and returns the first match, or null if none.
     */
    override suspend fun findContact(userEmail: String, contactEmail: String): ContactLocalDto? =
        realmOperations.findFirst {
            where<ContactLocalDto>()
                .equalTo(userEmailField, userEmail)
                .and()
                .equalTo(emailField, contactEmail, Case.INSENSITIVE)
        }

    override suspend fun saveContacts(userEmail: String, contacts: List<ContactLocalDto>) {
        // insertOrUpdate upserts by primaryKey, so a contact with an existing uid for the same
        // account replaces the stored row.
        realmOperations.execute { insertOrUpdate(contacts) }
    }

    override suspend fun deleteContact(userEmail: String, contactEmail: String) {
        // Deletes every contact of this account whose email matches ignoring case, so several rows
        // may be removed.
        realmOperations.execute {
            where<ContactLocalDto>()
                .equalTo(userEmailField, userEmail)
                .and()
                .equalTo(emailField, contactEmail, Case.INSENSITIVE)
                .findAll()
                .deleteAllFromRealm()
        }
    }
}

/*
 * Stores the user's contacts and contact ids in Realm. Each public operation is synchronized: it
 * opens the realm, does its work and closes it in finally. Writes run inside executeTransaction
 * and pass failures to handleErrorAndThrow. Reads report errors through handleError and still
 * return a non-null result. saveContacts and saveContactIds delete the stored set before writing,
 * while saveContact and setContactId2 only add or update. Lookups and object creation go through a
 * DbOperationsMediator built with this object as its client.
 */
package pl.wp.pocztao2.data.daoframework.persistencemanagers.db.contact;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

import pl.wp.pocztao2.data.daoframework.persistencemanagers.RealmInitializer;
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.ARealmDbManager;
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.dbhelpers.DbOperationsMediator;
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.dbhelpers.IDbOperationHelperClient;
import pl.wp.pocztao2.data.model.pojo.contacts.Contact;
import pl.wp.pocztao2.data.model.pojo.contacts.ContactIdList;
import pl.wp.pocztao2.data.model.realm.contact.ContactIdRealm;
import pl.wp.pocztao2.data.model.realm.contact.ContactRealm;
import pl.wp.pocztao2.data.user.GetUserLoginFromLocal;

/**
 * DB repository for contacts
 */
public class ContactDBManager extends ARealmDbManager implements IContactPersistanceManager, IDbOperationHelperClient {

    /**
     * Its finders and creators are used here only between openRealm and closeRealm.
     */
    public final DbOperationsMediator dbOperationsMediator = new DbOperationsMediator(this);

    public ContactDBManager(RealmInitializer realmInitializer, GetUserLoginFromLocal userLogin) {
        super(realmInitializer, userLogin);
    }

    @Override
    public synchronized void saveContacts(final List<Contact> contacts) {
        try {
            openRealm();
            realm.executeTransaction((Realm realm) -> {
                // Clears what findContactsNotFromListing returns, so the list replaces those
                // stored contacts instead of adding to them.
                dbOperationsMediator.getFinders().getContactFinder().findContactsNotFromListing().deleteAllFromRealm();

                // An empty list writes nothing. A null list throws inside the callback, and that
                // failure goes to handleErrorAndThrow.
                for (Contact contact : contacts) {
                    final ContactRealm contactRealm;

                    // Reuses a row already matched for this email instead of creating another.
                    final ContactRealm existing = dbOperationsMediator.getFinders().getContactFinder().findContactNotFromListing(contact.getEmail());
                    if (existing != null) {
                        contactRealm = existing;
                    } else {
                        contactRealm = dbOperationsMediator.getCreators().getContactCreator().newContactRealm();
                    }

                    // Saved contacts get fromListing false, the same value the lookup above
                    // matches.
                    contactRealm.setFromListing(false);
                    contactRealm.setContact_id(contact.getContact_id());
                    contactRealm.setEmail(contact.getEmail());
                    contactRealm.setName(contact.getName());
                }
            });

        } catch (Throwable throwable) {
            // If the callback throws, Realm cancels the transaction, so the delete above is not
            // kept either; closeRealm still runs afterwards.
            handleErrorAndThrow(throwable);
        } finally {
            closeRealm();
        }
    }

    @Override
    public synchronized void setContactId2(final String contactId) {
        try {
            openRealm();
            realm.executeTransaction((Realm realm) -> createContactIdRealm().setContactId(contactId));
        } catch (Throwable throwable) {
            handleErrorAndThrow(throwable);
        } finally {
            closeRealm();
        }
    }

    @Override
    public synchronized List<Contact> getContacts() {
        List<Contact> contactList = new ArrayList<>();

        try {
            openRealm();

            for (final ContactRealm contact : dbOperationsMediator.getFinders().getContactFinder().findContactsNotFromListing()) {
                if (contact != null) {
                    contactList.add(new Contact(contact));
                }
            }
        } catch (Exception ex) {
            handleError(ex);
        } finally {
            closeRealm();
        }

        return contactList;
    }

    @Override
    public synchronized void saveContactIds(final ContactIdList contactIdList) {
        try {
            openRealm();
            realm.executeTransaction((Realm realm) -> {
                // Deletes every stored contact id first, then writes one row per entry in the
                // list, duplicates included.
                dbOperationsMediator.getFinders().getContactFinder().findContactIds().deleteAllFromRealm();

                for (String contactId : contactIdList.getContactIds()) {
                    createContactIdRealm().setContactId(contactId);
                }
            });
        } catch (Throwable throwable) {
            handleErrorAndThrow(throwable);
        } finally {
            closeRealm();
        }
    }

    @Override
    public Realm getRealm() {
        return realm;
    }

    @Override
    public synchronized void saveContact(final Contact contact) {
        try {
            openRealm();
            realm.executeTransaction((Realm realm) -> {
                final ContactRealm contactRealm;

                final ContactRealm existing = dbOperationsMediator.getFinders().getContactFinder().findContactNotFromListing(contact.getEmail());
                if (existing != null) {
                    contactRealm = existing;
                } else {
                    contactRealm = dbOperationsMediator.getCreators().getContactCreator().newContactRealm();
                }

                contactRealm.setFromListing(false);
                contactRealm.setEmail(contact.getEmail());
                contactRealm.setName(contact.getName());
                contactRealm.setContact_id(contact.getContact_id());
            });
        } catch (Throwable throwable) {
            handleErrorAndThrow(throwable);
        } finally {
            closeRealm();
        }
    }

    @Override
    public synchronized List<Contact> findContacts(final String searchQuery, final boolean fromListing) {
        List<Contact> foundContacts = new ArrayList<>();

        try {
            openRealm();

            for (ContactRealm contact : dbOperationsMediator.getFinders().getContactFinder()
                    .searchContacts(searchQuery, fromListing)) {
                if (contact != null) {
                    foundContacts.add(new Contact(contact));
                }
            }
        } catch (Exception ex) {
            handleError(ex);
        } finally {
            closeRealm();
        }

        return foundContacts;
    }

    @Override
    public synchronized ContactIdList getContactIds() {
        ContactIdList contactIdList = new ContactIdList();

        try {
            openRealm();

            final List<ContactIdRealm> contactIdsRealm = dbOperationsMediator.getFinders().getContactFinder().findContactIds();

            List<String> contactIds = new ArrayList<>();

            for (ContactIdRealm contactId : contactIdsRealm) {
                contactIds.add(contactId.getContactId());
            }

            contactIdList.setContactIds(contactIds);
        } catch (Exception ex) {
            handleError(ex);
        } finally {
            closeRealm();
        }

        return contactIdList;
    }


    /**
     * Realm's createObject must run inside a write transaction, so callers use this only within
     * executeTransaction. It tags the row with the user's email.
     */
    public final ContactIdRealm createContactIdRealm() {
        final ContactIdRealm contactIdRealm = realm.createObject(ContactIdRealm.class);
        contactIdRealm.setUserId(getUserEmail());
        return contactIdRealm;
    }

    /**
     * The user id used for contacts is the user's email.
     */
    public String getUserId() {
        return getUserEmail();
    }
}

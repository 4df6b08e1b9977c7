/*
 * Declares the contact store's operations: saving and reading contacts and contact ids, saving one
 * contact, and searching by query with a fromListing switch; ContactDBManager implements it with
 * Realm.
 */
package pl.wp.pocztao2.data.daoframework.persistencemanagers.db.contact;

import java.util.List;

import pl.wp.pocztao2.data.daoframework.persistencemanagers.IPersistenceManager;
import pl.wp.pocztao2.data.model.pojo.contacts.Contact;
import pl.wp.pocztao2.data.model.pojo.contacts.ContactIdList;

/**
 * Interface for contacts DB repository
 */

public interface IContactPersistanceManager extends IPersistenceManager {

    void saveContacts(List<Contact> contacts);

    void setContactId2(String contactId);

    List<Contact> getContacts();

    void saveContactIds(ContactIdList contacts);

    void saveContact(Contact contact);

    List<Contact> findContacts(String searchQuery, boolean fromListing);

    ContactIdList getContactIds();

}

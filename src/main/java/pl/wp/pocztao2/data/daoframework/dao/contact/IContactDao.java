/*
 * Contract for contact access: the event names used by implementations, adding a contact, and a
 * search by key with a strict flag that returns results at once.
 */
package pl.wp.pocztao2.data.daoframework.dao.contact;

import java.util.List;

import pl.wp.pocztao2.data.daoframework.dao.base.IAsyncResultsDao;
import pl.wp.pocztao2.data.model.pojo.contacts.Contact;

public interface IContactDao extends IAsyncResultsDao {

    enum Events {
        DATA_RESPONSE,
        CONTACT_ADDED,
        CONTACT_ALREADY_EXISTS,
        ON_ERROR
    }

    void addContact(Contact contact);

    List<Contact> findContacts(String key, boolean strict);
}

/*
 * Creates ContactRealm objects in the open realm for the current user. newContactRealm makes an
 * empty object stamped with the user email, and createContactRealm fills one from a Contact pojo.
 * Both use Realm createObject, so they must run inside a realm write transaction.
 */
package pl.wp.pocztao2.data.daoframework.persistencemanagers.db.contact.helpers;

import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.dbhelpers.DbOperationsHelper;
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.dbhelpers.DbOperationsMediator;
import pl.wp.pocztao2.data.model.pojo.contacts.Contact;
import pl.wp.pocztao2.data.model.realm.contact.ContactRealm;

/**
 *         Class for creating new {@link pl.wp.pocztao2.data.model.realm.contact.ContactRealm}
 */

public class ContactCreator extends DbOperationsHelper {
    public ContactCreator(DbOperationsMediator mediator) {
        super(mediator);
    }

    public ContactRealm newContactRealm() {
        ContactRealm realm = getRealm().createObject(ContactRealm.class);
        realm.setUserId(getUserEmail());
        return realm;
    }

    /**
     * Builds on newContactRealm, so the user id is always set, then copies the email, name,
     * contact id and listing flag from the pojo.
     */
    public ContactRealm createContactRealm(Contact contact) {
        ContactRealm realm = newContactRealm();
        realm.setEmail(contact.getEmail());
        realm.setName(contact.getName());
        realm.setContact_id(contact.getContact_id());
        realm.setFromListing(contact.isFromListing());
        return realm;
    }
}

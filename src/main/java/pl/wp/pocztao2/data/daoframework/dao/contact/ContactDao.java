/*
 * Contact data access: adding a contact hands it to the contact sync manager on a background
 * thread, while loading and searching read the local contact store. Loading runs on the caller's
 * thread but reports its result as a DATA_RESPONSE event, whereas findContacts returns its list
 * directly. Both managers come from factories when the object is built; the thread and event
 * managers are inherited fields that must be set before these methods run.
 */
package pl.wp.pocztao2.data.daoframework.dao.contact;

import java.util.List;

import pl.wp.pocztao2.commons.eventmanager.DataBundle;
import pl.wp.pocztao2.data.daoframework.dao.base.ASyncableDao;
import pl.wp.pocztao2.data.daoframework.persistencemanagers.PersistenceManagersFactory;
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.contact.IContactPersistanceManager;
import pl.wp.pocztao2.data.daoframework.syncmanagers.SyncManagersFactory;
import pl.wp.pocztao2.data.daoframework.syncmanagers.base.ISyncManager;
import pl.wp.pocztao2.data.daoframework.syncmanagers.contact.IContactSyncManager;
import pl.wp.pocztao2.data.model.pojo.contacts.Contact;

public class ContactDao extends ASyncableDao implements IContactDao {
    /**
     * Each DAO instance builds its own sync and persistence manager as it is constructed.
     */
    public final IContactSyncManager contactSyncManager = SyncManagersFactory.createContactSyncManager();
    public final IContactPersistanceManager contactPersistanceManager = PersistenceManagersFactory.createContactPersistanceManager();

    /**
     * Static accessor the background Runnable uses to reach the sync manager of its enclosing DAO.
     */
    public static IContactSyncManager getContactSyncManager(ContactDao dao) {
        return dao.contactSyncManager;
    }

    @Override
    public void addContact(final Contact contact) {
        // The new contact is handed to the sync manager on a background thread.
        this.threadManager.runInBackground(new Runnable() {
            @Override
            public void run() {
                ISyncManager manager = ContactDao.getContactSyncManager(ContactDao.this);
                // The contact travels to the sync manager as the data of a fresh bundle.
                DataBundle bundle = new DataBundle();
                bundle.setData(contact);
                manager.sync(bundle);
            }
        });
    }

    @Override
    public void loadContacts(DataBundle extra) {
        List<Contact> contacts = this.contactPersistanceManager.getContacts();
        // The result goes out in a new bundle built from the caller's one, and the contact list is
        // set on that new bundle.
        DataBundle extra2 = new DataBundle(extra);
        extra2.setData(contacts);
        this.eventManager.emit(Events.DATA_RESPONSE, extra2);
    }

    @Override
    public List<Contact> findContacts(String key, boolean strict) {
        return this.contactPersistanceManager.searchContacts(key, strict);
    }

    @Override
    public ISyncManager getSyncManager() {
        return this.contactSyncManager;
    }

    @Override
    public Enum getErrorEvent() {
        // Errors from this DAO are reported under ON_ERROR from its own Events enum.
        return Events.ON_ERROR;
    }
}

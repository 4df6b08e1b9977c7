package pl.wp.pocztao2.data.daoframework.persistencemanagers.db.contact.helpers;

import io.realm.Case;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.dbhelpers.DbOperationsHelper;
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.dbhelpers.DbOperationsMediator;
import pl.wp.pocztao2.data.model.realm.contact.ContactIdRealm;
import pl.wp.pocztao2.data.model.realm.contact.ContactRealm;

/**
 * Class for finding contacts
 *         Does not change database ( only select contacts and their ids. Does not operate on pojo)
 */

public class ContactFinder extends DbOperationsHelper {
    public ContactFinder(DbOperationsMediator mediator) {
        super(mediator);
    }

    /**
     * Returns every ContactIdRealm row of the current user as live Realm results.
     */
    public RealmResults<ContactIdRealm> findContactIds() {
        final RealmQuery<ContactIdRealm> query = getRealm().where(ContactIdRealm.class);
        query.equalTo("userId", getUserEmail());
        return query.findAll();
    }

    /**
     * Searches for given contacts
     * @param text what to search
     * @param skipListingFromPool whether or not skip contacts from listing
     * @return result
     */
    public RealmResults<ContactRealm> searchContacts(String text, boolean skipListingFromPool) {
        RealmQuery<ContactRealm> query = getRealm().where(ContactRealm.class);
        query.equalTo("userId", getUserEmail());
        // The group keeps the OR inside the user filter, giving userId AND (email OR name).
        // Without it the query would read as (userId AND email) OR name and match other users'
        // contacts by name.
        query.beginGroup();
        query.contains("email", text, Case.INSENSITIVE);
        query.or();
        query.contains("name", text, Case.INSENSITIVE);
        query.endGroup();
        // When true, contacts flagged as from listing are dropped. When false, both kinds are
        // returned.
        if (skipListingFromPool) {
            query.equalTo("isFromListing", Boolean.FALSE);
        }
        return query.findAll();
    }

    /**
     * Returns the current user's contacts that are not flagged as from listing.
     */
    public RealmResults<ContactRealm> findContactsNotFromListing() {
        RealmQuery<ContactRealm> query = getRealm().where(ContactRealm.class);
        query.equalTo("userId", getUserEmail());
        query.equalTo("isFromListing", Boolean.FALSE);
        return query.findAll();
    }

    /**
     * Returns the current user's contact with this email, in any letter case, that is not flagged as from listing;
     * null when there is none or the email is null.
     */
    public ContactRealm findContactNotFromListing(String email) {
        if (email == null) {
            return null;
        }
        RealmQuery<ContactRealm> query = getRealm().where(ContactRealm.class);
        query.equalTo("userId", getUserEmail());
        query.equalTo("isFromListing", Boolean.FALSE);
        query.equalTo("email", email, Case.INSENSITIVE);
        return query.findFirst();
    }
}

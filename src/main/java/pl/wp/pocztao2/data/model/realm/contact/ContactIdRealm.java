/*
 * Stores a pairing of a user id and a contact id as a Realm model. Getters and setters go through
 * realmGet$/realmSet$ accessors, so a managed proxy can redirect them to the database while an
 * unmanaged instance uses the two public fields.
 */
package pl.wp.pocztao2.data.model.realm.contact;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.pl_wp_pocztao2_data_model_realm_contact_ContactIdRealmRealmProxyInterface;

public class ContactIdRealm extends RealmObject
        implements pl_wp_pocztao2_data_model_realm_contact_ContactIdRealmRealmProxyInterface {

    public String userId;
    public String contactId;

    /**
     * Only managed proxies pass the instanceof check; instances made with new skip context
     * injection and hold their values in the fields.
     */
    public ContactIdRealm() {
        // Managed proxies set up their Realm context here
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getContactId() {
        return realmGet$contactId();
    }

    public void setContactId(String contactId) {
        realmSet$contactId(contactId);
    }

    public String getUserId() {
        return realmGet$userId();
    }

    public void setUserId(String userId) {
        realmSet$userId(userId);
    }

    @Override
    public String realmGet$contactId() {
        return contactId;
    }

    @Override
    public String realmGet$userId() {
        return userId;
    }

    public void realmSet$contactId(String contactId) {
        this.contactId = contactId;
    }

    public void realmSet$userId(String userId) {
        this.userId = userId;
    }
}

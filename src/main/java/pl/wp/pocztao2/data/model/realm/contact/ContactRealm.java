/*
 * Describes one contact record (its contact_id, email, name, owning userId and an isFromListing
 * flag) as a Realm model. Public getters and setters delegate to realmGet$/realmSet$ accessors. On
 * an unmanaged instance these touch the public fields, and on a managed proxy they go to the
 * stored row. The bean-style names differ from the field names: isFromListing() and
 * setFromListing() both map to the isFromListing field.
 */
package pl.wp.pocztao2.data.model.realm.contact;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.pl_wp_pocztao2_data_model_realm_contact_ContactRealmRealmProxyInterface;

public class ContactRealm extends RealmObject
        implements pl_wp_pocztao2_data_model_realm_contact_ContactRealmRealmProxyInterface {

    public String contact_id;
    public String email;
    public String name;
    public boolean isFromListing;
    public String userId;

    /**
     * tmpValueForRealmReset is persisted and exposed like the other fields; nothing in this class
     * reads or changes it beyond its plain getter and setter.
     */
    public boolean tmpValueForRealmReset;

    /**
     * Context injection runs only for proxies, so a contact built with new holds its values in the
     * fields alone.
     */
    public ContactRealm() {
        // Managed proxies set up their Realm context here
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getContact_id() {
        return realmGet$contact_id();
    }

    public void setContact_id(String contact_id) {
        realmSet$contact_id(contact_id);
    }

    public String getEmail() {
        return realmGet$email();
    }

    public void setEmail(String email) {
        realmSet$email(email);
    }

    public String getName() {
        return realmGet$name();
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    /**
     * On an unmanaged instance whose flag was never set, this returns false, since it reads a
     * primitive boolean field.
     */
    public boolean isFromListing() {
        return realmGet$isFromListing();
    }

    public void setFromListing(boolean fromListing) {
        realmSet$isFromListing(fromListing);
    }

    public String getUserId() {
        return realmGet$userId();
    }

    public void setUserId(String userId) {
        realmSet$userId(userId);
    }

    public boolean isTmpValueForRealmReset() {
        return realmGet$tmpValueForRealmReset();
    }

    public void setTmpValueForRealmReset(boolean tmpValueForRealmReset) {
        realmSet$tmpValueForRealmReset(tmpValueForRealmReset);
    }

    @Override
    public String realmGet$contact_id() {
        return contact_id;
    }

    @Override
    public String realmGet$email() {
        return email;
    }

    @Override
    public boolean realmGet$isFromListing() {
        return isFromListing;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public boolean realmGet$tmpValueForRealmReset() {
        return tmpValueForRealmReset;
    }

    @Override
    public String realmGet$userId() {
        return userId;
    }

    public void realmSet$contact_id(String contact_id) {
        this.contact_id = contact_id;
    }

    public void realmSet$email(String email) {
        this.email = email;
    }

    public void realmSet$isFromListing(boolean isFromListing) {
        this.isFromListing = isFromListing;
    }

    public void realmSet$name(String name) {
        this.name = name;
    }

    public void realmSet$tmpValueForRealmReset(boolean tmpValueForRealmReset) {
        this.tmpValueForRealmReset = tmpValueForRealmReset;
    }

    public void realmSet$userId(String userId) {
        this.userId = userId;
    }
}

/*
 * A Realm-persisted message participant holding an email, name, photo, short name and user id.
 * Each public getter and setter delegates to a realmGet$ or realmSet$ method from the generated
 * proxy interface. On a plain instance those methods read and write the fields, and a managed
 * proxy overrides them. All fields are strings, and nothing here checks them or gives them
 * defaults, so each stays null until set.
 */
package pl.wp.pocztao2.data.model.realm;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.pl_wp_pocztao2_data_model_realm_MessageParticipantRealmRealmProxyInterface;

public class MessageParticipantRealm extends RealmObject
        implements pl_wp_pocztao2_data_model_realm_MessageParticipantRealmRealmProxyInterface {

    public String email;
    public String name;
    public String photo;
    public String shortName;
    public String userId;

    public MessageParticipantRealm() {
        // Only proxy instances get their Realm context injected here; a plain instance, such as
        // one built for unmanaged use, skips it.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getEmail() {
        return realmGet$email();
    }

    public String getName() {
        return realmGet$name();
    }

    public String getPhoto() {
        return realmGet$photo();
    }

    public String getShortName() {
        return realmGet$shortName();
    }

    public String getUserId() {
        return realmGet$userId();
    }

    public void setEmail(String email) {
        realmSet$email(email);
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    public void setPhoto(String photo) {
        realmSet$photo(photo);
    }

    public void setShortName(String shortName) {
        realmSet$shortName(shortName);
    }

    public void setUserId(String userId) {
        realmSet$userId(userId);
    }

    /**
     * Within this class, the getters and setters reach the fields only through these direct
     * accessors.
     */
    @Override
    public String realmGet$email() {
        return email;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public String realmGet$photo() {
        return photo;
    }

    @Override
    public String realmGet$shortName() {
        return shortName;
    }

    @Override
    public String realmGet$userId() {
        return userId;
    }

    public void realmSet$email(String email) {
        this.email = email;
    }

    public void realmSet$name(String name) {
        this.name = name;
    }

    public void realmSet$photo(String photo) {
        this.photo = photo;
    }

    public void realmSet$shortName(String shortName) {
        this.shortName = shortName;
    }

    public void realmSet$userId(String userId) {
        this.userId = userId;
    }
}

/*
 * Keeps mailing details as a Realm model: an isMailing flag, two int values cid and mid, a skin
 * string and the owning userId. Every public getter and setter forwards to a realmGet$ or
 * realmSet$ accessor. An unmanaged instance resolves these to its public fields, and a managed
 * proxy overrides them to reach the stored row.
 */
package pl.wp.pocztao2.data.model.realm.conversations;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.pl_wp_pocztao2_data_model_realm_conversations_MailingInfoRealmRealmProxyInterface;

public class MailingInfoRealm extends RealmObject
        implements pl_wp_pocztao2_data_model_realm_conversations_MailingInfoRealmRealmProxyInterface {

    public boolean isMailing;
    public int     cid;
    public String  userId;
    public int     mid;
    public String  skin;

    /**
     * Only a proxy subclass passes the instanceof check, so plain instances skip context
     * injection.
     */
    public MailingInfoRealm() {
        // Managed proxies set up their Realm context here
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * isMailing() and setMailing() follow bean naming, which drops the "is" prefix from the
     * setter, but both map to the isMailing field.
     */
    public boolean isMailing() {
        return realmGet$isMailing();
    }

    public void setMailing(boolean mailing) {
        realmSet$isMailing(mailing);
    }

    public int getCid() {
        return realmGet$cid();
    }

    public void setCid(int cid) {
        realmSet$cid(cid);
    }

    public int getMid() {
        return realmGet$mid();
    }

    public void setMid(int mid) {
        realmSet$mid(mid);
    }

    public String getSkin() {
        return realmGet$skin();
    }

    public void setSkin(String skin) {
        realmSet$skin(skin);
    }

    public String getUserId() {
        return realmGet$userId();
    }

    public void setUserId(String userId) {
        realmSet$userId(userId);
    }

    /**
     * On an unmanaged instance, the int accessors return 0 and the string accessors return null
     * until a setter runs.
     */
    @Override
    public int realmGet$cid() {
        return cid;
    }

    @Override
    public boolean realmGet$isMailing() {
        return isMailing;
    }

    @Override
    public int realmGet$mid() {
        return mid;
    }

    @Override
    public String realmGet$skin() {
        return skin;
    }

    @Override
    public String realmGet$userId() {
        return userId;
    }

    public void realmSet$cid(int cid) {
        this.cid = cid;
    }

    public void realmSet$isMailing(boolean isMailing) {
        this.isMailing = isMailing;
    }

    public void realmSet$mid(int mid) {
        this.mid = mid;
    }

    public void realmSet$skin(String skin) {
        this.skin = skin;
    }

    public void realmSet$userId(String userId) {
        this.userId = userId;
    }
}

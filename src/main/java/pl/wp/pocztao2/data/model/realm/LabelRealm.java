/*
 * A Realm-persisted label record holding account and user ids, the label id, a name, an order, a
 * parent id, an unread count and three flags. Every public getter and setter goes through a
 * matching realmGet$ or realmSet$ method instead of the field. Those methods implement the
 * generated proxy interface. A managed RealmObjectProxy subclass overrides them, while on a plain
 * instance they read and write the fields directly. Code that uses the getters therefore behaves
 * the same for managed and unmanaged objects.
 */
package pl.wp.pocztao2.data.model.realm;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.pl_wp_pocztao2_data_model_realm_LabelRealmRealmProxyInterface;

public class LabelRealm extends RealmObject implements pl_wp_pocztao2_data_model_realm_LabelRealmRealmProxyInterface {

    public int accountId;
    /**
     * UserProfileBuilder turns the label with id 6 into an OutboxLabel and matches parents against
     * this id.
     */
    public int id;
    public String name;
    public int order;
    /**
     * Holds the parent label's id; UserProfileBuilder treats -1 as having no parent.
     */
    public int parent;
    public String userId;

    public boolean segregator;
    public int unread;
    public boolean appOnly;
    public boolean omit;

    public LabelRealm() {
        // This is true only for a proxy instance, which needs its Realm context injected during
        // construction; a plain instance skips the step.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public int getAccountId() {
        return realmGet$accountId();
    }

    public int getId() {
        return realmGet$id();
    }

    public String getName() {
        return realmGet$name();
    }

    public int getOrder() {
        return realmGet$order();
    }

    public int getParent() {
        return realmGet$parent();
    }

    public int getUnread() {
        return realmGet$unread();
    }

    public String getUserId() {
        return realmGet$userId();
    }

    public boolean isAppOnly() {
        return realmGet$appOnly();
    }

    public boolean isOmit() {
        return realmGet$omit();
    }

    public boolean isSegregator() {
        return realmGet$segregator();
    }

    public void setAccountId(int accountId) {
        realmSet$accountId(accountId);
    }

    public void setAppOnly(boolean appOnly) {
        realmSet$appOnly(appOnly);
    }

    public void setId(int id) {
        realmSet$id(id);
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    public void setOmit(boolean omit) {
        realmSet$omit(omit);
    }

    public void setOrder(int order) {
        realmSet$order(order);
    }

    public void setParent(int parent) {
        realmSet$parent(parent);
    }

    public void setSegregator(boolean segregator) {
        realmSet$segregator(segregator);
    }

    public void setUnread(int unread) {
        realmSet$unread(unread);
    }

    public void setUserId(String userId) {
        realmSet$userId(userId);
    }

    /**
     * From here on, the accessors touch the fields directly; within this class the getters and
     * setters above reach the fields only through them.
     */
    @Override
    public int realmGet$accountId() {
        return accountId;
    }

    @Override
    public boolean realmGet$appOnly() {
        return appOnly;
    }

    @Override
    public int realmGet$id() {
        return id;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public boolean realmGet$omit() {
        return omit;
    }

    @Override
    public int realmGet$order() {
        return order;
    }

    @Override
    public int realmGet$parent() {
        return parent;
    }

    @Override
    public boolean realmGet$segregator() {
        return segregator;
    }

    @Override
    public int realmGet$unread() {
        return unread;
    }

    @Override
    public String realmGet$userId() {
        return userId;
    }

    public void realmSet$accountId(int accountId) {
        this.accountId = accountId;
    }

    public void realmSet$appOnly(boolean appOnly) {
        this.appOnly = appOnly;
    }

    public void realmSet$id(int id) {
        this.id = id;
    }

    public void realmSet$name(String name) {
        this.name = name;
    }

    public void realmSet$omit(boolean omit) {
        this.omit = omit;
    }

    public void realmSet$order(int order) {
        this.order = order;
    }

    public void realmSet$parent(int parent) {
        this.parent = parent;
    }

    public void realmSet$segregator(boolean segregator) {
        this.segregator = segregator;
    }

    public void realmSet$unread(int unread) {
        this.unread = unread;
    }

    public void realmSet$userId(String userId) {
        this.userId = userId;
    }
}

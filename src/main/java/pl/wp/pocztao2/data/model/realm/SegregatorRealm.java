/*
 * A Realm-persisted segregator entry that can appear in listings through IListingObjectRealm. It
 * holds a RealmList of senders, a local id, a message count, a name, an incoming date, a linked
 * LabelRealm and a user id. As in the other realm models, each public getter and setter delegates
 * to a realmGet$ or realmSet$ method from the generated proxy interface. A managed proxy overrides
 * those methods, while on a plain instance they use the fields directly.
 */
package pl.wp.pocztao2.data.model.realm;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.pl_wp_pocztao2_data_model_realm_SegregatorRealmRealmProxyInterface;

import pl.wp.pocztao2.data.model.realm.conversations.IListingObjectRealm;

public class SegregatorRealm extends RealmObject implements IListingObjectRealm,
        pl_wp_pocztao2_data_model_realm_SegregatorRealmRealmProxyInterface {

    /**
     * Null until set, because no list is created here; setFrom stores the given RealmList itself.
     */
    public RealmList<MessageParticipantRealm> from;
    public int localId;
    public int messagesCount;
    public String name;
    /**
     * Unlike the int counts beside it, this is a long; its unit is not fixed by this class.
     */
    public long incomingDate;
    /**
     * A link to another Realm object, not a copy, so reading it through getLabel on a managed
     * object follows the stored relation.
     */
    public LabelRealm label;
    public String userId;

    public SegregatorRealm() {
        // Injects the Realm context only when this instance is a generated proxy.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public RealmList<MessageParticipantRealm> getFrom() {
        return realmGet$from();
    }

    public long getIncomingDate() {
        return realmGet$incomingDate();
    }

    public LabelRealm getLabel() {
        return realmGet$label();
    }

    public int getLocalId() {
        return realmGet$localId();
    }

    public int getMessagesCount() {
        return realmGet$messagesCount();
    }

    public String getName() {
        return realmGet$name();
    }

    public String getUserId() {
        return realmGet$userId();
    }

    public void setFrom(RealmList<MessageParticipantRealm> from) {
        realmSet$from(from);
    }

    public void setIncomingDate(long incomingDate) {
        realmSet$incomingDate(incomingDate);
    }

    public void setLabel(LabelRealm label) {
        realmSet$label(label);
    }

    public void setLocalId(int localId) {
        realmSet$localId(localId);
    }

    public void setMessagesCount(int messsagesCount) {
        realmSet$messagesCount(messsagesCount);
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    public void setUserId(String userId) {
        realmSet$userId(userId);
    }

    /**
     * Within this class, the getters and setters reach the fields only through these direct
     * accessors.
     */
    @Override
    public RealmList<MessageParticipantRealm> realmGet$from() {
        return from;
    }

    @Override
    public long realmGet$incomingDate() {
        return incomingDate;
    }

    @Override
    public LabelRealm realmGet$label() {
        return label;
    }

    @Override
    public int realmGet$localId() {
        return localId;
    }

    @Override
    public int realmGet$messagesCount() {
        return messagesCount;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public String realmGet$userId() {
        return userId;
    }

    public void realmSet$from(RealmList<MessageParticipantRealm> from) {
        this.from = from;
    }

    public void realmSet$incomingDate(long incomingDate) {
        this.incomingDate = incomingDate;
    }

    public void realmSet$label(LabelRealm label) {
        this.label = label;
    }

    public void realmSet$localId(int localId) {
        this.localId = localId;
    }

    public void realmSet$messagesCount(int messagesCount) {
        this.messagesCount = messagesCount;
    }

    public void realmSet$name(String name) {
        this.name = name;
    }

    public void realmSet$userId(String userId) {
        this.userId = userId;
    }
}

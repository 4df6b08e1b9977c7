/*
 * Represents a conversation as a Realm model that owns an ordered RealmList of MessageRealm
 * entries, along with an int localId, a conversationId string and the owning userId. As in the
 * sibling models, public getters and setters pass through realmGet$/realmSet$ accessors. A managed
 * proxy can serve them from the database, while an unmanaged instance reads the public fields.
 */
package pl.wp.pocztao2.data.model.realm.conversations;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.pl_wp_pocztao2_data_model_realm_conversations_ConversationRealmRealmProxyInterface;

import pl.wp.pocztao2.data.model.realm.messages.MessageRealm;

public class ConversationRealm extends RealmObject implements IListingObjectRealm,
        pl_wp_pocztao2_data_model_realm_conversations_ConversationRealmRealmProxyInterface {
    public int localId;
    public String conversationId;
    public String userId;
    /**
     * This field starts as null on an unmanaged instance, and getMessages() returns that null
     * until setMessages is called. Callers building a conversation by hand must supply a list
     * before adding messages.
     */
    public RealmList<MessageRealm> messages;

    public ConversationRealm() {
        // Managed proxies set up their Realm context here
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getConversationId() {
        return realmGet$conversationId();
    }

    public void setConversationId(String conversationId) {
        realmSet$conversationId(conversationId);
    }

    public int getLocalId() {
        return realmGet$localId();
    }

    public void setLocalId(int localId) {
        realmSet$localId(localId);
    }

    public RealmList<MessageRealm> getMessages() {
        return realmGet$messages();
    }

    public void setMessages(RealmList<MessageRealm> messages) {
        realmSet$messages(messages);
    }

    public String getUserId() {
        return realmGet$userId();
    }

    public void setUserId(String userId) {
        realmSet$userId(userId);
    }

    @Override
    public String realmGet$conversationId() {
        return conversationId;
    }

    @Override
    public int realmGet$localId() {
        return localId;
    }

    /**
     * Declared with the raw RealmList type, so the MessageRealm element type is only expressed at
     * getMessages and setMessages.
     */
    @Override
    public RealmList realmGet$messages() {
        return messages;
    }

    @Override
    public String realmGet$userId() {
        return userId;
    }

    public void realmSet$conversationId(String conversationId) {
        this.conversationId = conversationId;
    }

    public void realmSet$localId(int localId) {
        this.localId = localId;
    }

    public void realmSet$messages(RealmList messages) {
        this.messages = messages;
    }

    public void realmSet$userId(String userId) {
        this.userId = userId;
    }
}

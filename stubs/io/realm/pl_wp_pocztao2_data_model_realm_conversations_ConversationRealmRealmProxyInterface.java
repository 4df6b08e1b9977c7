package io.realm;

/**
 * The accessor interface that Realm's annotation processor generates for ConversationRealm
 * (a stand-in: the in-memory Realm of stubs/io/realm reads the plain fields).
 */
public interface pl_wp_pocztao2_data_model_realm_conversations_ConversationRealmRealmProxyInterface {
    String realmGet$conversationId();
    int realmGet$localId();
    RealmList realmGet$messages();
    String realmGet$userId();
    void realmSet$conversationId(String conversationId);
    void realmSet$localId(int localId);
    void realmSet$messages(RealmList messages);
    void realmSet$userId(String userId);
}

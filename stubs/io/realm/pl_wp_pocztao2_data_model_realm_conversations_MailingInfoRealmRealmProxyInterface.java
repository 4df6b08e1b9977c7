package io.realm;

/**
 * The accessor interface that Realm's annotation processor generates for MailingInfoRealm
 * (a stand-in: the in-memory Realm of stubs/io/realm reads the plain fields).
 */
public interface pl_wp_pocztao2_data_model_realm_conversations_MailingInfoRealmRealmProxyInterface {
    int realmGet$cid();
    boolean realmGet$isMailing();
    int realmGet$mid();
    String realmGet$skin();
    String realmGet$userId();
    void realmSet$cid(int cid);
    void realmSet$isMailing(boolean isMailing);
    void realmSet$mid(int mid);
    void realmSet$skin(String skin);
    void realmSet$userId(String userId);
}

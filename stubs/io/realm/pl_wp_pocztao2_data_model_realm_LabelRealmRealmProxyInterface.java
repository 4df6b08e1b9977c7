package io.realm;

/**
 * The accessor interface that Realm's annotation processor generates for LabelRealm
 * (a stand-in: the in-memory Realm of stubs/io/realm reads the plain fields).
 */
public interface pl_wp_pocztao2_data_model_realm_LabelRealmRealmProxyInterface {
    int realmGet$accountId();
    boolean realmGet$appOnly();
    int realmGet$id();
    String realmGet$name();
    boolean realmGet$omit();
    int realmGet$order();
    int realmGet$parent();
    boolean realmGet$segregator();
    int realmGet$unread();
    String realmGet$userId();
    void realmSet$accountId(int accountId);
    void realmSet$appOnly(boolean appOnly);
    void realmSet$id(int id);
    void realmSet$name(String name);
    void realmSet$omit(boolean omit);
    void realmSet$order(int order);
    void realmSet$parent(int parent);
    void realmSet$segregator(boolean segregator);
    void realmSet$unread(int unread);
    void realmSet$userId(String userId);
}

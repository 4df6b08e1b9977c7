package io.realm;

/**
 * The accessor interface that Realm's annotation processor generates for ContactIdRealm
 * (a stand-in: the in-memory Realm of stubs/io/realm reads the plain fields).
 */
public interface pl_wp_pocztao2_data_model_realm_contact_ContactIdRealmRealmProxyInterface {
    String realmGet$contactId();
    String realmGet$userId();
    void realmSet$contactId(String contactId);
    void realmSet$userId(String userId);
}

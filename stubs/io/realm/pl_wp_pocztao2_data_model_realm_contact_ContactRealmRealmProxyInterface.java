package io.realm;

/**
 * The accessor interface that Realm's annotation processor generates for ContactRealm
 * (a stand-in: the in-memory Realm of stubs/io/realm reads the plain fields).
 */
public interface pl_wp_pocztao2_data_model_realm_contact_ContactRealmRealmProxyInterface {
    String realmGet$contact_id();
    String realmGet$email();
    boolean realmGet$isFromListing();
    String realmGet$name();
    boolean realmGet$tmpValueForRealmReset();
    String realmGet$userId();
    void realmSet$contact_id(String contact_id);
    void realmSet$email(String email);
    void realmSet$isFromListing(boolean isFromListing);
    void realmSet$name(String name);
    void realmSet$tmpValueForRealmReset(boolean tmpValueForRealmReset);
    void realmSet$userId(String userId);
}

package io.realm;

/**
 * The accessor interface that Realm's annotation processor generates for MessageParticipantRealm
 * (a stand-in: the in-memory Realm of stubs/io/realm reads the plain fields).
 */
public interface pl_wp_pocztao2_data_model_realm_MessageParticipantRealmRealmProxyInterface {
    String realmGet$email();
    String realmGet$name();
    String realmGet$photo();
    String realmGet$shortName();
    String realmGet$userId();
    void realmSet$email(String email);
    void realmSet$name(String name);
    void realmSet$photo(String photo);
    void realmSet$shortName(String shortName);
    void realmSet$userId(String userId);
}

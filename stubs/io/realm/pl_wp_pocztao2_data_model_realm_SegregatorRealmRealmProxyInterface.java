package io.realm;

import pl.wp.pocztao2.data.model.realm.LabelRealm;
import pl.wp.pocztao2.data.model.realm.MessageParticipantRealm;

/**
 * The accessor interface that Realm's annotation processor generates for SegregatorRealm
 * (a stand-in: the in-memory Realm of stubs/io/realm reads the plain fields).
 */
public interface pl_wp_pocztao2_data_model_realm_SegregatorRealmRealmProxyInterface {
    RealmList<MessageParticipantRealm> realmGet$from();
    long realmGet$incomingDate();
    LabelRealm realmGet$label();
    int realmGet$localId();
    int realmGet$messagesCount();
    String realmGet$name();
    String realmGet$userId();
    void realmSet$from(RealmList<MessageParticipantRealm> from);
    void realmSet$incomingDate(long incomingDate);
    void realmSet$label(LabelRealm label);
    void realmSet$localId(int localId);
    void realmSet$messagesCount(int messagesCount);
    void realmSet$name(String name);
    void realmSet$userId(String userId);
}

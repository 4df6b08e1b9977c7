/*
 * Pairs a getter with a setter for each attachment field, including its MessageRealm link and long
 * size and modification date.
 */
package io.realm;

import pl.wp.pocztao2.data.model.realm.messages.MessageRealm;

/**
 * The accessor interface that Realm's annotation processor generates for AttachmentRealm
 * (a stand-in: the in-memory Realm of stubs/io/realm reads the plain fields).
 */
public interface pl_wp_pocztao2_data_model_realm_attachments_AttachmentRealmRealmProxyInterface {
    String realmGet$businessKey();
    String realmGet$mailid();
    MessageRealm realmGet$message();
    String realmGet$mimetype();
    long realmGet$modificationDate();
    String realmGet$name();
    String realmGet$original();
    String realmGet$senderEmail();
    long realmGet$size();
    String realmGet$thumbnail();
    String realmGet$userId();
    void realmSet$businessKey(String businessKey);
    void realmSet$mailid(String mailid);
    void realmSet$message(MessageRealm message);
    void realmSet$mimetype(String mimetype);
    void realmSet$modificationDate(long modificationDate);
    void realmSet$name(String name);
    void realmSet$original(String original);
    void realmSet$senderEmail(String senderEmail);
    void realmSet$size(long size);
    void realmSet$thumbnail(String thumbnail);
    void realmSet$userId(String userId);
}

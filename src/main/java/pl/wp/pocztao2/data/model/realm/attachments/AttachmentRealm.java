/*
 * Holds one attachment record as a Realm model. Each public getter and setter forwards to a
 * realmGet$ or realmSet$ accessor. On a plain unmanaged instance, those accessors read and write
 * the public fields directly. When Realm hands out a managed proxy subclass, the proxy overrides
 * the accessors, so the same getters and setters reach the stored row instead; callers should
 * therefore use the getters rather than the fields. The message field links each attachment to one
 * MessageRealm record.
 */
package pl.wp.pocztao2.data.model.realm.attachments;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.pl_wp_pocztao2_data_model_realm_attachments_AttachmentRealmRealmProxyInterface;

import pl.wp.pocztao2.data.model.realm.messages.MessageRealm;

/**
 * Realm builds instances and proxies through the public no-argument constructor, so that
 * constructor has to stay.
 */
public class AttachmentRealm extends RealmObject
        implements pl_wp_pocztao2_data_model_realm_attachments_AttachmentRealmRealmProxyInterface {

    public String businessKey;

    public String userId;
    public String mailid;
    public String name;
    public String mimetype;
    public long   size;
    public String senderEmail;
    public String thumbnail;
    public String original;
    public long   modificationDate;
    /**
     * A single reference to the MessageRealm this attachment belongs to, read and written through
     * getMessage and setMessage like the other fields.
     */
    public MessageRealm message;

    /**
     * The instanceof check is false for objects created with new. Those skip context injection and
     * keep their values only in the fields until they are copied into a Realm.
     */
    public AttachmentRealm() {
        // Managed proxies set up their Realm context here
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Reading through realmGet$ instead of the field is what lets a managed proxy return the
     * stored value. Reading businessKey directly on a proxy would only give the field's Java
     * default.
     */
    public String getBusinessKey() {
        return realmGet$businessKey();
    }

    public void setBusinessKey(String businessKey) {
        realmSet$businessKey(businessKey);
    }

    public String getMailid() {
        return realmGet$mailid();
    }

    public void setMailid(String mailid) {
        realmSet$mailid(mailid);
    }

    public String getName() {
        return realmGet$name();
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    public String getMimetype() {
        return realmGet$mimetype();
    }

    public void setMimetype(String mimetype) {
        realmSet$mimetype(mimetype);
    }

    public long getSize() {
        return realmGet$size();
    }

    public void setSize(long size) {
        realmSet$size(size);
    }

    public String getUserId() {
        return realmGet$userId();
    }

    public void setUserId(String userId) {
        realmSet$userId(userId);
    }

    public String getSenderEmail() {
        return realmGet$senderEmail();
    }

    public void setSenderEmail(String senderEmail) {
        realmSet$senderEmail(senderEmail);
    }

    public String getOriginal() {
        return realmGet$original();
    }

    public void setOriginal(String original) {
        realmSet$original(original);
    }

    public String getThumbnail() {
        return realmGet$thumbnail();
    }

    public void setThumbnail(String thumbnail) {
        realmSet$thumbnail(thumbnail);
    }

    public long getModificationDate() {
        return realmGet$modificationDate();
    }

    public void setModificationDate(long modificationDate) {
        realmSet$modificationDate(modificationDate);
    }

    public MessageRealm getMessage() {
        return realmGet$message();
    }

    public void setMessage(MessageRealm message) {
        realmSet$message(message);
    }

    /**
     * These base accessors serve unmanaged instances. Each returns its backing field unchanged,
     * which is null for a string never set and 0 for size or modificationDate never set.
     */
    @Override
    public String realmGet$businessKey() {
        return businessKey;
    }

    @Override
    public String realmGet$mailid() {
        return mailid;
    }

    @Override
    public MessageRealm realmGet$message() {
        return message;
    }

    @Override
    public String realmGet$mimetype() {
        return mimetype;
    }

    @Override
    public long realmGet$modificationDate() {
        return modificationDate;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public String realmGet$original() {
        return original;
    }

    @Override
    public String realmGet$senderEmail() {
        return senderEmail;
    }

    @Override
    public long realmGet$size() {
        return size;
    }

    @Override
    public String realmGet$thumbnail() {
        return thumbnail;
    }

    @Override
    public String realmGet$userId() {
        return userId;
    }

    /**
     * The setters do no validation: on an unmanaged instance, null strings and any long value,
     * negative included, are stored as given.
     */
    public void realmSet$businessKey(String businessKey) {
        this.businessKey = businessKey;
    }

    public void realmSet$mailid(String mailid) {
        this.mailid = mailid;
    }

    public void realmSet$message(MessageRealm message) {
        this.message = message;
    }

    public void realmSet$mimetype(String mimetype) {
        this.mimetype = mimetype;
    }

    public void realmSet$modificationDate(long modificationDate) {
        this.modificationDate = modificationDate;
    }

    public void realmSet$name(String name) {
        this.name = name;
    }

    public void realmSet$original(String original) {
        this.original = original;
    }

    public void realmSet$senderEmail(String senderEmail) {
        this.senderEmail = senderEmail;
    }

    public void realmSet$size(long size) {
        this.size = size;
    }

    public void realmSet$thumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public void realmSet$userId(String userId) {
        this.userId = userId;
    }
}

/*
 * Routes schema and persistence requests from the Realm runtime to per-model companion classes for
 * 27 model classes. Each method first works out which model class it is dealing with, then walks
 * an if-else chain of exact class comparisons and forwards to the matching companion's static
 * method or constructor; anything outside the list ends in getMissingProxyClassException.
 * MODEL_CLASSES, getSimpleClassNameImpl/getClazzImpl and getExpectedObjectSchemaInfoMap describe
 * the schema, while copyOrUpdate, insert, insertOrUpdate, createDetachedCopy and newInstance move
 * objects in and out of it. The only shared state is the immutable class set and the object
 * context that newInstance sets and clears around one construction.
 */
package io.realm;

import io.realm.annotations.RealmModule;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.Row;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Default module mediator: the one instance holds no per-call state, so every method depends only
 * on its arguments and the static class set. Adding a model class means adding it to MODEL_CLASSES
 * and to every dispatch chain below, because each chain lists the same 27 classes in the same
 * order. A class missing from one chain fails only when that particular operation reaches it, by
 * falling through to the missing-proxy exception.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * The complete, fixed list of persistable model classes, returned as is by getModelClasses and
     * built once when the class loads. Its membership must match the branches of every if-else
     * chain in this class, because the chains are what actually route work. A class present here
     * but absent from a chain would be reported as part of the schema yet fail at runtime with the
     * missing-proxy exception.
     */
    public static final Set<Class<? extends RealmModel>> MODEL_CLASSES;
    static {
        // The initial capacity of 27 equals the entry count. A HashSet rounds 27 up to a 32-slot
        // table with a 0.75 load factor, which allows 24 entries, so the 25th add grows it once;
        // the contents are the same either way. The set is filled locally first and published only
        // after the last add, so readers of MODEL_CLASSES never see a partial set.
        Set<Class<? extends RealmModel>> modelClasses = new HashSet<Class<? extends RealmModel>>(27);
        // The order of these adds does not matter, because a HashSet keeps no insertion order and
        // every lookup elsewhere compares classes one by one in its own chain. Duplicate adds
        // would collapse silently, so the count of distinct model classes stays 27 only while
        // every line names a different class.
        modelClasses.add(pl.wp.pocztao2.data.model.realm.profile.UserBirthdateRealm.class);
        modelClasses.add(pl.wp.pocztao2.data.model.realm.profile.SignatureRealm.class);
        modelClasses.add(pl.wp.pocztao2.data.model.realm.profile.AutoResponderRealm.class);
        modelClasses.add(pl.wp.pocztao2.data.model.realm.profile.AliasRealm.class);
        modelClasses.add(pl.wp.pocztao2.data.model.realm.messages.SpamInfoRealm.class);
        modelClasses.add(pl.wp.pocztao2.data.model.realm.messages.MessageRealm.class);
        modelClasses.add(pl.wp.pocztao2.data.model.realm.messages.MessageAttributesRealm.class);
        modelClasses.add(pl.wp.pocztao2.data.model.realm.messages.FlagsRealm.class);
        modelClasses.add(pl.wp.pocztao2.data.model.realm.highlights.InvoiceHighlightRealm.class);
        modelClasses.add(pl.wp.pocztao2.data.model.realm.highlights.HighlightsCollectionRealm.class);
        modelClasses.add(pl.wp.pocztao2.data.model.realm.highlights.DeliveryHighlightRealm.class);
        modelClasses.add(pl.wp.pocztao2.data.model.realm.drafts.UserActionsStateRealm.class);
        modelClasses.add(pl.wp.pocztao2.data.model.realm.drafts.LocalFileRealm.class);
        modelClasses.add(pl.wp.pocztao2.data.model.realm.drafts.DraftStateRealm.class);
        modelClasses.add(pl.wp.pocztao2.data.model.realm.drafts.DraftQuotePropertiesRealm.class);
        modelClasses.add(pl.wp.pocztao2.data.model.realm.drafts.DraftAttributesRealm.class);
        modelClasses.add(pl.wp.pocztao2.data.model.realm.drafts.DraftAttachmentUserActionStateRealm.class);
        modelClasses.add(pl.wp.pocztao2.data.model.realm.drafts.DraftAttachmentUploadInfoRealm.class);
        modelClasses.add(pl.wp.pocztao2.data.model.realm.drafts.DraftAttachmentStateRealm.class);
        modelClasses.add(pl.wp.pocztao2.data.model.realm.drafts.DraftAttachmentRealm.class);
        modelClasses.add(pl.wp.pocztao2.data.model.realm.conversations.MailingInfoRealm.class);
        modelClasses.add(pl.wp.pocztao2.data.model.realm.conversations.ConversationRealm.class);
        modelClasses.add(pl.wp.pocztao2.data.model.realm.attachments.AttachmentRealm.class);
        // From here the classes sit directly in the model package rather than in a subpackage.
        // getSimpleClassNameImpl still keys them by simple name only, so their simple names must
        // stay distinct from every class above.
        modelClasses.add(pl.wp.pocztao2.data.model.realm.SegregatorRealm.class);
        modelClasses.add(pl.wp.pocztao2.data.model.realm.MessageParticipantRealm.class);
        modelClasses.add(pl.wp.pocztao2.data.model.realm.ETagRealm.class);
        modelClasses.add(pl.wp.pocztao2.data.model.realm.DownloadedFileRegister.class);
        // The unmodifiable wrapper makes the shared set read-only for callers. Any add or remove
        // through MODEL_CLASSES or getModelClasses throws UnsupportedOperationException instead of
        // changing the schema list at runtime.
        MODEL_CLASSES = Collections.unmodifiableSet(modelClasses);
    }

    /**
     * No fields need setting up: the class set is static and every other answer is computed per
     * call from the arguments.
     */
    public DefaultRealmModuleMediator() {
    }

    /**
     * Rejects embedded-object updates for every known model class, because none of the 27 is
     * embedded; isEmbedded returns false for exactly the same list. The method never returns
     * normally: a known class yields the not-embedded exception and any other class yields the
     * missing-proxy exception. The obj, realm, cache and flags arguments are never read.
     */
    @Override
    public <E extends RealmModel> void updateEmbeddedObject(Realm realm, E obj, E newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // The superclass of newObject's runtime class is taken without checking whether newObject
        // is a RealmObjectProxy. For a proxy instance the superclass is the model class, so the
        // branches below match. For a plain model instance the superclass is whatever the model
        // extends, which matches no branch and leads to the missing-proxy exception instead.
        Class<E> clazz = (Class<E>) newObject.getClass().getSuperclass();

        // Each known class is named in the exception by its fully qualified name, so the message
        // points at the exact model. All 27 branches below follow this pattern, and reaching any
        // of them still ends in an exception.
        if (clazz.equals(pl.wp.pocztao2.data.model.realm.profile.UserBirthdateRealm.class)) {
            throw getNotEmbeddedClassException("pl.wp.pocztao2.data.model.realm.profile.UserBirthdateRealm");
        } else if (clazz.equals(pl.wp.pocztao2.data.model.realm.profile.SignatureRealm.class)) {
            throw getNotEmbeddedClassException("pl.wp.pocztao2.data.model.realm.profile.SignatureRealm");
        } else if (clazz.equals(pl.wp.pocztao2.data.model.realm.profile.AutoResponderRealm.class)) {
            throw getNotEmbeddedClassException("pl.wp.pocztao2.data.model.realm.profile.AutoResponderRealm");
        } else if (clazz.equals(pl.wp.pocztao2.data.model.realm.profile.AliasRealm.class)) {
            throw getNotEmbeddedClassException("pl.wp.pocztao2.data.model.realm.profile.AliasRealm");
        } else if (clazz.equals(pl.wp.pocztao2.data.model.realm.messages.SpamInfoRealm.class)) {
            throw getNotEmbeddedClassException("pl.wp.pocztao2.data.model.realm.messages.SpamInfoRealm");
        } else if (clazz.equals(pl.wp.pocztao2.data.model.realm.messages.MessageRealm.class)) {
            throw getNotEmbeddedClassException("pl.wp.pocztao2.data.model.realm.messages.MessageRealm");
        } else if (clazz.equals(pl.wp.pocztao2.data.model.realm.messages.MessageAttributesRealm.class)) {
            throw getNotEmbeddedClassException("pl.wp.pocztao2.data.model.realm.messages.MessageAttributesRealm");
        } else if (clazz.equals(pl.wp.pocztao2.data.model.realm.messages.FlagsRealm.class)) {
            throw getNotEmbeddedClassException("pl.wp.pocztao2.data.model.realm.messages.FlagsRealm");
        } else if (clazz.equals(pl.wp.pocztao2.data.model.realm.highlights.InvoiceHighlightRealm.class)) {
            throw getNotEmbeddedClassException("pl.wp.pocztao2.data.model.realm.highlights.InvoiceHighlightRealm");
        } else if (clazz.equals(pl.wp.pocztao2.data.model.realm.highlights.HighlightsCollectionRealm.class)) {
            throw getNotEmbeddedClassException("pl.wp.pocztao2.data.model.realm.highlights.HighlightsCollectionRealm");
        } else if (clazz.equals(pl.wp.pocztao2.data.model.realm.highlights.DeliveryHighlightRealm.class)) {
            throw getNotEmbeddedClassException("pl.wp.pocztao2.data.model.realm.highlights.DeliveryHighlightRealm");
        } else if (clazz.equals(pl.wp.pocztao2.data.model.realm.drafts.UserActionsStateRealm.class)) {
            throw getNotEmbeddedClassException("pl.wp.pocztao2.data.model.realm.drafts.UserActionsStateRealm");
        } else if (clazz.equals(pl.wp.pocztao2.data.model.realm.drafts.LocalFileRealm.class)) {
            throw getNotEmbeddedClassException("pl.wp.pocztao2.data.model.realm.drafts.LocalFileRealm");
        } else if (clazz.equals(pl.wp.pocztao2.data.model.realm.drafts.DraftStateRealm.class)) {
            throw getNotEmbeddedClassException("pl.wp.pocztao2.data.model.realm.drafts.DraftStateRealm");
        } else if (clazz.equals(pl.wp.pocztao2.data.model.realm.drafts.DraftQuotePropertiesRealm.class)) {
            throw getNotEmbeddedClassException("pl.wp.pocztao2.data.model.realm.drafts.DraftQuotePropertiesRealm");
        } else if (clazz.equals(pl.wp.pocztao2.data.model.realm.drafts.DraftAttributesRealm.class)) {
            throw getNotEmbeddedClassException("pl.wp.pocztao2.data.model.realm.drafts.DraftAttributesRealm");
        } else if (clazz.equals(pl.wp.pocztao2.data.model.realm.drafts.DraftAttachmentUserActionStateRealm.class)) {
            throw getNotEmbeddedClassException("pl.wp.pocztao2.data.model.realm.drafts.DraftAttachmentUserActionStateRealm");
        } else if (clazz.equals(pl.wp.pocztao2.data.model.realm.drafts.DraftAttachmentUploadInfoRealm.class)) {
            throw getNotEmbeddedClassException("pl.wp.pocztao2.data.model.realm.drafts.DraftAttachmentUploadInfoRealm");
        } else if (clazz.equals(pl.wp.pocztao2.data.model.realm.drafts.DraftAttachmentStateRealm.class)) {
            throw getNotEmbeddedClassException("pl.wp.pocztao2.data.model.realm.drafts.DraftAttachmentStateRealm");
        } else if (clazz.equals(pl.wp.pocztao2.data.model.realm.drafts.DraftAttachmentRealm.class)) {
            throw getNotEmbeddedClassException("pl.wp.pocztao2.data.model.realm.drafts.DraftAttachmentRealm");
        } else if (clazz.equals(pl.wp.pocztao2.data.model.realm.conversations.MailingInfoRealm.class)) {
            throw getNotEmbeddedClassException("pl.wp.pocztao2.data.model.realm.conversations.MailingInfoRealm");
        } else if (clazz.equals(pl.wp.pocztao2.data.model.realm.conversations.ConversationRealm.class)) {
            throw getNotEmbeddedClassException("pl.wp.pocztao2.data.model.realm.conversations.ConversationRealm");
        } else if (clazz.equals(pl.wp.pocztao2.data.model.realm.attachments.AttachmentRealm.class)) {
            throw getNotEmbeddedClassException("pl.wp.pocztao2.data.model.realm.attachments.AttachmentRealm");
        } else if (clazz.equals(pl.wp.pocztao2.data.model.realm.SegregatorRealm.class)) {
            throw getNotEmbeddedClassException("pl.wp.pocztao2.data.model.realm.SegregatorRealm");
        } else if (clazz.equals(pl.wp.pocztao2.data.model.realm.MessageParticipantRealm.class)) {
            throw getNotEmbeddedClassException("pl.wp.pocztao2.data.model.realm.MessageParticipantRealm");
        } else if (clazz.equals(pl.wp.pocztao2.data.model.realm.ETagRealm.class)) {
            throw getNotEmbeddedClassException("pl.wp.pocztao2.data.model.realm.ETagRealm");
        } else if (clazz.equals(pl.wp.pocztao2.data.model.realm.DownloadedFileRegister.class)) {
            // The last listed class ends the known set. Any class after this point, including a
            // correctly resolved model class that was added to MODEL_CLASSES but not here, reaches
            // the missing-proxy exception in the else branch instead of the not-embedded one.
            throw getNotEmbeddedClassException("pl.wp.pocztao2.data.model.realm.DownloadedFileRegister");
        } else {
            // Reached for classes outside the module's list, or when newObject was not a proxy and
            // its superclass was not itself a model class.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Returns the shared unmodifiable set itself rather than a copy, so repeated calls return the
     * same instance and comparing sets by identity between calls holds.
     */
    @Override
    public Set<Class<? extends RealmModel>> getModelClasses() {
        return MODEL_CLASSES;
    }

    /**
     * Maps a model class to the plain simple name used as its schema name, the exact inverse of
     * getClazzImpl. For example, AliasRealm.class gives "AliasRealm", and
     * getClazzImpl("AliasRealm") gives AliasRealm.class back. Both methods must change together,
     * or a class could be written under one name and looked up under another.
     */
    @Override
    public String getSimpleClassNameImpl(Class<? extends RealmModel> clazz) {
        // The inherited checkClass runs before any comparison, so whatever it rejects never
        // reaches the chain below.
        checkClass(clazz);

        // The comparison uses equals, not isAssignableFrom, so only the model class itself
        // matches. Passing a proxy subclass here falls through to the missing-proxy exception,
        // unlike hasPrimaryKeyImpl, which accepts subclasses.
        if (clazz.equals(pl.wp.pocztao2.data.model.realm.profile.UserBirthdateRealm.class)) {
            return "UserBirthdateRealm";
        } else if (clazz.equals(pl.wp.pocztao2.data.model.realm.profile.SignatureRealm.class)) {
            return "SignatureRealm";
        } else if (clazz.equals(pl.wp.pocztao2.data.model.realm.profile.AutoResponderRealm.class)) {
            return "AutoResponderRealm";
        } else if (clazz.equals(pl.wp.pocztao2.data.model.realm.profile.AliasRealm.class)) {
            return "AliasRealm";
        } else if (clazz.equals(pl.wp.pocztao2.data.model.realm.messages.SpamInfoRealm.class)) {
            return "SpamInfoRealm";
        } else if (clazz.equals(pl.wp.pocztao2.data.model.realm.messages.MessageRealm.class)) {
            return "MessageRealm";
        } else if (clazz.equals(pl.wp.pocztao2.data.model.realm.messages.MessageAttributesRealm.class)) {
            return "MessageAttributesRealm";
        } else if (clazz.equals(pl.wp.pocztao2.data.model.realm.messages.FlagsRealm.class)) {
            return "FlagsRealm";
        } else if (clazz.equals(pl.wp.pocztao2.data.model.realm.highlights.InvoiceHighlightRealm.class)) {
            return "InvoiceHighlightRealm";
        } else if (clazz.equals(pl.wp.pocztao2.data.model.realm.highlights.HighlightsCollectionRealm.class)) {
            return "HighlightsCollectionRealm";
        } else if (clazz.equals(pl.wp.pocztao2.data.model.realm.highlights.DeliveryHighlightRealm.class)) {
            return "DeliveryHighlightRealm";
        } else if (clazz.equals(pl.wp.pocztao2.data.model.realm.drafts.UserActionsStateRealm.class)) {
            return "UserActionsStateRealm";
        } else if (clazz.equals(pl.wp.pocztao2.data.model.realm.drafts.LocalFileRealm.class)) {
            return "LocalFileRealm";
        } else if (clazz.equals(pl.wp.pocztao2.data.model.realm.drafts.DraftStateRealm.class)) {
            return "DraftStateRealm";
        } else if (clazz.equals(pl.wp.pocztao2.data.model.realm.drafts.DraftQuotePropertiesRealm.class)) {
            return "DraftQuotePropertiesRealm";
        } else if (clazz.equals(pl.wp.pocztao2.data.model.realm.drafts.DraftAttributesRealm.class)) {
            return "DraftAttributesRealm";
        } else if (clazz.equals(pl.wp.pocztao2.data.model.realm.drafts.DraftAttachmentUserActionStateRealm.class)) {
            return "DraftAttachmentUserActionStateRealm";
        } else if (clazz.equals(pl.wp.pocztao2.data.model.realm.drafts.DraftAttachmentUploadInfoRealm.class)) {
            return "DraftAttachmentUploadInfoRealm";
        } else if (clazz.equals(pl.wp.pocztao2.data.model.realm.drafts.DraftAttachmentStateRealm.class)) {
            return "DraftAttachmentStateRealm";
        } else if (clazz.equals(pl.wp.pocztao2.data.model.realm.drafts.DraftAttachmentRealm.class)) {
            return "DraftAttachmentRealm";
        } else if (clazz.equals(pl.wp.pocztao2.data.model.realm.conversations.MailingInfoRealm.class)) {
            return "MailingInfoRealm";
        } else if (clazz.equals(pl.wp.pocztao2.data.model.realm.conversations.ConversationRealm.class)) {
            return "ConversationRealm";
        } else if (clazz.equals(pl.wp.pocztao2.data.model.realm.attachments.AttachmentRealm.class)) {
            return "AttachmentRealm";
        } else if (clazz.equals(pl.wp.pocztao2.data.model.realm.SegregatorRealm.class)) {
            return "SegregatorRealm";
        } else if (clazz.equals(pl.wp.pocztao2.data.model.realm.MessageParticipantRealm.class)) {
            return "MessageParticipantRealm";
        } else if (clazz.equals(pl.wp.pocztao2.data.model.realm.ETagRealm.class)) {
            // The returned string keeps the exact case of the class name, so "ETagRealm" keeps its
            // capital T. getClazzImpl compares with case-sensitive equals, so the spelling here
            // and there must be identical character for character.
            return "ETagRealm";
        } else if (clazz.equals(pl.wp.pocztao2.data.model.realm.DownloadedFileRegister.class)) {
            return "DownloadedFileRegister";
        } else {
            // Unknown classes end here. The exception carries the class object, whereas
            // getClazzImpl reports an unknown name as a string.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Resolves a schema name back to its model class by exact string comparison against the 27
     * simple names, in the same order as getSimpleClassNameImpl. Because only simple names are
     * compared, two model classes in different packages with the same simple name could not both
     * be resolved: the earlier branch would always win.
     */
    @Override
    public Class<? extends RealmModel> getClazzImpl(String className) {
        // The inherited checkClassName runs before matching, so the equals calls below are only
        // reached for names it lets through.
        checkClassName(className);

        // String.equals is case-sensitive and does not trim, so "userBirthdateRealm" or
        // "UserBirthdateRealm " (trailing space) matches no branch and ends at the missing-proxy
        // exception.
        if (className.equals("UserBirthdateRealm")) {
            return pl.wp.pocztao2.data.model.realm.profile.UserBirthdateRealm.class;
        } else if (className.equals("SignatureRealm")) {
            return pl.wp.pocztao2.data.model.realm.profile.SignatureRealm.class;
        } else if (className.equals("AutoResponderRealm")) {
            return pl.wp.pocztao2.data.model.realm.profile.AutoResponderRealm.class;
        } else if (className.equals("AliasRealm")) {
            return pl.wp.pocztao2.data.model.realm.profile.AliasRealm.class;
        } else if (className.equals("SpamInfoRealm")) {
            return pl.wp.pocztao2.data.model.realm.messages.SpamInfoRealm.class;
        } else if (className.equals("MessageRealm")) {
            return pl.wp.pocztao2.data.model.realm.messages.MessageRealm.class;
        } else if (className.equals("MessageAttributesRealm")) {
            return pl.wp.pocztao2.data.model.realm.messages.MessageAttributesRealm.class;
        } else if (className.equals("FlagsRealm")) {
            return pl.wp.pocztao2.data.model.realm.messages.FlagsRealm.class;
        } else if (className.equals("InvoiceHighlightRealm")) {
            return pl.wp.pocztao2.data.model.realm.highlights.InvoiceHighlightRealm.class;
        } else if (className.equals("HighlightsCollectionRealm")) {
            return pl.wp.pocztao2.data.model.realm.highlights.HighlightsCollectionRealm.class;
        } else if (className.equals("DeliveryHighlightRealm")) {
            return pl.wp.pocztao2.data.model.realm.highlights.DeliveryHighlightRealm.class;
        } else if (className.equals("UserActionsStateRealm")) {
            return pl.wp.pocztao2.data.model.realm.drafts.UserActionsStateRealm.class;
        } else if (className.equals("LocalFileRealm")) {
            return pl.wp.pocztao2.data.model.realm.drafts.LocalFileRealm.class;
        } else if (className.equals("DraftStateRealm")) {
            return pl.wp.pocztao2.data.model.realm.drafts.DraftStateRealm.class;
        } else if (className.equals("DraftQuotePropertiesRealm")) {
            return pl.wp.pocztao2.data.model.realm.drafts.DraftQuotePropertiesRealm.class;
        } else if (className.equals("DraftAttributesRealm")) {
            return pl.wp.pocztao2.data.model.realm.drafts.DraftAttributesRealm.class;
        } else if (className.equals("DraftAttachmentUserActionStateRealm")) {
            return pl.wp.pocztao2.data.model.realm.drafts.DraftAttachmentUserActionStateRealm.class;
        } else if (className.equals("DraftAttachmentUploadInfoRealm")) {
            return pl.wp.pocztao2.data.model.realm.drafts.DraftAttachmentUploadInfoRealm.class;
        } else if (className.equals("DraftAttachmentStateRealm")) {
            return pl.wp.pocztao2.data.model.realm.drafts.DraftAttachmentStateRealm.class;
        } else if (className.equals("DraftAttachmentRealm")) {
            return pl.wp.pocztao2.data.model.realm.drafts.DraftAttachmentRealm.class;
        } else if (className.equals("MailingInfoRealm")) {
            return pl.wp.pocztao2.data.model.realm.conversations.MailingInfoRealm.class;
        } else if (className.equals("ConversationRealm")) {
            return pl.wp.pocztao2.data.model.realm.conversations.ConversationRealm.class;
        } else if (className.equals("AttachmentRealm")) {
            return pl.wp.pocztao2.data.model.realm.attachments.AttachmentRealm.class;
        } else if (className.equals("SegregatorRealm")) {
            return pl.wp.pocztao2.data.model.realm.SegregatorRealm.class;
        } else if (className.equals("MessageParticipantRealm")) {
            return pl.wp.pocztao2.data.model.realm.MessageParticipantRealm.class;
        } else if (className.equals("ETagRealm")) {
            return pl.wp.pocztao2.data.model.realm.ETagRealm.class;
        } else if (className.equals("DownloadedFileRegister")) {
            // The final known name is DownloadedFileRegister, the only simple name here without
            // the Realm suffix, so any code that builds names by appending Realm would miss it.
            return pl.wp.pocztao2.data.model.realm.DownloadedFileRegister.class;
        } else {
            // The unknown name is passed into the exception as given, so the failure reports
            // exactly the string the caller supplied.
            throw getMissingProxyClassException(className);
        }
    }

    /**
     * Copies an object into the Realm, or updates the stored one when update is true, by passing
     * through to the matching companion class's copyOrUpdate. The model class's column info comes
     * from the realm's schema and is cast to the companion's own ColumnInfo subclass before the
     * call. The result is cast back to E so callers get the model type. The cache and flags pass
     * through unchanged, so nested objects copied in the same operation share one cache.
     */
    @Override
    public <E extends RealmModel> E copyOrUpdate(Realm realm, E obj, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // This cast is correct because obj and clazz always are the same class
        Class<E> clazz = (Class<E>) ((obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass());

        // Every branch follows the same three steps: look up the model class's column info in
        // realm.getSchema(), cast it down to that model's ColumnInfo subclass, and cast obj to the
        // model type. If the schema held column info of another type for this class, the downcast
        // would throw ClassCastException before any copying starts.
        if (clazz.equals(pl.wp.pocztao2.data.model.realm.profile.UserBirthdateRealm.class)) {
            return clazz.cast(pl_wp_pocztao2_data_model_realm_profile_UserBirthdateRealmRealmProxy.copyOrUpdate(realm, (pl_wp_pocztao2_data_model_realm_profile_UserBirthdateRealmRealmProxy.UserBirthdateRealmColumnInfo) realm.getSchema().getColumnInfo(pl.wp.pocztao2.data.model.realm.profile.UserBirthdateRealm.class), (pl.wp.pocztao2.data.model.realm.profile.UserBirthdateRealm) obj, update, cache, flags));
        } else if (clazz.equals(pl.wp.pocztao2.data.model.realm.profile.SignatureRealm.class)) {
            return clazz.cast(pl_wp_pocztao2_data_model_realm_profile_SignatureRealmRealmProxy.copyOrUpdate(realm, (pl_wp_pocztao2_data_model_realm_profile_SignatureRealmRealmProxy.SignatureRealmColumnInfo) realm.getSchema().getColumnInfo(pl.wp.pocztao2.data.model.realm.profile.SignatureRealm.class), (pl.wp.pocztao2.data.model.realm.profile.SignatureRealm) obj, update, cache, flags));
        } else if (clazz.equals(pl.wp.pocztao2.data.model.realm.profile.AutoResponderRealm.class)) {
            return clazz.cast(pl_wp_pocztao2_data_model_realm_profile_AutoResponderRealmRealmProxy.copyOrUpdate(realm, (pl_wp_pocztao2_data_model_realm_profile_AutoResponderRealmRealmProxy.AutoResponderRealmColumnInfo) realm.getSchema().getColumnInfo(pl.wp.pocztao2.data.model.realm.profile.AutoResponderRealm.class), (pl.wp.pocztao2.data.model.realm.profile.AutoResponderRealm) obj, update, cache, flags));
        } else if (clazz.equals(pl.wp.pocztao2.data.model.realm.profile.AliasRealm.class)) {
            return clazz.cast(pl_wp_pocztao2_data_model_realm_profile_AliasRealmRealmProxy.copyOrUpdate(realm, (pl_wp_pocztao2_data_model_realm_profile_AliasRealmRealmProxy.AliasRealmColumnInfo) realm.getSchema().getColumnInfo(pl.wp.pocztao2.data.model.realm.profile.AliasRealm.class), (pl.wp.pocztao2.data.model.realm.profile.AliasRealm) obj, update, cache, flags));
        } else if (clazz.equals(pl.wp.pocztao2.data.model.realm.messages.SpamInfoRealm.class)) {
            return clazz.cast(pl_wp_pocztao2_data_model_realm_messages_SpamInfoRealmRealmProxy.copyOrUpdate(realm, (pl_wp_pocztao2_data_model_realm_messages_SpamInfoRealmRealmProxy.SpamInfoRealmColumnInfo) realm.getSchema().getColumnInfo(pl.wp.pocztao2.data.model.realm.messages.SpamInfoRealm.class), (pl.wp.pocztao2.data.model.realm.messages.SpamInfoRealm) obj, update, cache, flags));
        } else if (clazz.equals(pl.wp.pocztao2.data.model.realm.messages.MessageRealm.class)) {
            // MessageRealm is one of the five classes that hasPrimaryKeyImpl reports as having a
            // primary key; most of the others in this chain are not.
            return clazz.cast(pl_wp_pocztao2_data_model_realm_messages_MessageRealmRealmProxy.copyOrUpdate(realm, (pl_wp_pocztao2_data_model_realm_messages_MessageRealmRealmProxy.MessageRealmColumnInfo) realm.getSchema().getColumnInfo(pl.wp.pocztao2.data.model.realm.messages.MessageRealm.class), (pl.wp.pocztao2.data.model.realm.messages.MessageRealm) obj, update, cache, flags));
        } else if (clazz.equals(pl.wp.pocztao2.data.model.realm.messages.MessageAttributesRealm.class)) {
            return clazz.cast(pl_wp_pocztao2_data_model_realm_messages_MessageAttributesRealmRealmProxy.copyOrUpdate(realm, (pl_wp_pocztao2_data_model_realm_messages_MessageAttributesRealmRealmProxy.MessageAttributesRealmColumnInfo) realm.getSchema().getColumnInfo(pl.wp.pocztao2.data.model.realm.messages.MessageAttributesRealm.class), (pl.wp.pocztao2.data.model.realm.messages.MessageAttributesRealm) obj, update, cache, flags));
        } else if (clazz.equals(pl.wp.pocztao2.data.model.realm.messages.FlagsRealm.class)) {
            return clazz.cast(pl_wp_pocztao2_data_model_realm_messages_FlagsRealmRealmProxy.copyOrUpdate(realm, (pl_wp_pocztao2_data_model_realm_messages_FlagsRealmRealmProxy.FlagsRealmColumnInfo) realm.getSchema().getColumnInfo(pl.wp.pocztao2.data.model.realm.messages.FlagsRealm.class), (pl.wp.pocztao2.data.model.realm.messages.FlagsRealm) obj, update, cache, flags));
        } else if (clazz.equals(pl.wp.pocztao2.data.model.realm.highlights.InvoiceHighlightRealm.class)) {
            return clazz.cast(pl_wp_pocztao2_data_model_realm_highlights_InvoiceHighlightRealmRealmProxy.copyOrUpdate(realm, (pl_wp_pocztao2_data_model_realm_highlights_InvoiceHighlightRealmRealmProxy.InvoiceHighlightRealmColumnInfo) realm.getSchema().getColumnInfo(pl.wp.pocztao2.data.model.realm.highlights.InvoiceHighlightRealm.class), (pl.wp.pocztao2.data.model.realm.highlights.InvoiceHighlightRealm) obj, update, cache, flags));
        } else if (clazz.equals(pl.wp.pocztao2.data.model.realm.highlights.HighlightsCollectionRealm.class)) {
            return clazz.cast(pl_wp_pocztao2_data_model_realm_highlights_HighlightsCollectionRealmRealmProxy.copyOrUpdate(realm, (pl_wp_pocztao2_data_model_realm_highlights_HighlightsCollectionRealmRealmProxy.HighlightsCollectionRealmColumnInfo) realm.getSchema().getColumnInfo(pl.wp.pocztao2.data.model.realm.highlights.HighlightsCollectionRealm.class), (pl.wp.pocztao2.data.model.realm.highlights.HighlightsCollectionRealm) obj, update, cache, flags));
        } else if (clazz.equals(pl.wp.pocztao2.data.model.realm.highlights.DeliveryHighlightRealm.class)) {
            return clazz.cast(pl_wp_pocztao2_data_model_realm_highlights_DeliveryHighlightRealmRealmProxy.copyOrUpdate(realm, (pl_wp_pocztao2_data_model_realm_highlights_DeliveryHighlightRealmRealmProxy.DeliveryHighlightRealmColumnInfo) realm.getSchema().getColumnInfo(pl.wp.pocztao2.data.model.realm.highlights.DeliveryHighlightRealm.class), (pl.wp.pocztao2.data.model.realm.highlights.DeliveryHighlightRealm) obj, update, cache, flags));
        } else if (clazz.equals(pl.wp.pocztao2.data.model.realm.drafts.UserActionsStateRealm.class)) {
            return clazz.cast(pl_wp_pocztao2_data_model_realm_drafts_UserActionsStateRealmRealmProxy.copyOrUpdate(realm, (pl_wp_pocztao2_data_model_realm_drafts_UserActionsStateRealmRealmProxy.UserActionsStateRealmColumnInfo) realm.getSchema().getColumnInfo(pl.wp.pocztao2.data.model.realm.drafts.UserActionsStateRealm.class), (pl.wp.pocztao2.data.model.realm.drafts.UserActionsStateRealm) obj, update, cache, flags));
        } else if (clazz.equals(pl.wp.pocztao2.data.model.realm.drafts.LocalFileRealm.class)) {
            return clazz.cast(pl_wp_pocztao2_data_model_realm_drafts_LocalFileRealmRealmProxy.copyOrUpdate(realm, (pl_wp_pocztao2_data_model_realm_drafts_LocalFileRealmRealmProxy.LocalFileRealmColumnInfo) realm.getSchema().getColumnInfo(pl.wp.pocztao2.data.model.realm.drafts.LocalFileRealm.class), (pl.wp.pocztao2.data.model.realm.drafts.LocalFileRealm) obj, update, cache, flags));
        } else if (clazz.equals(pl.wp.pocztao2.data.model.realm.drafts.DraftStateRealm.class)) {
            return clazz.cast(pl_wp_pocztao2_data_model_realm_drafts_DraftStateRealmRealmProxy.copyOrUpdate(realm, (pl_wp_pocztao2_data_model_realm_drafts_DraftStateRealmRealmProxy.DraftStateRealmColumnInfo) realm.getSchema().getColumnInfo(pl.wp.pocztao2.data.model.realm.drafts.DraftStateRealm.class), (pl.wp.pocztao2.data.model.realm.drafts.DraftStateRealm) obj, update, cache, flags));
        } else if (clazz.equals(pl.wp.pocztao2.data.model.realm.drafts.DraftQuotePropertiesRealm.class)) {
            return clazz.cast(pl_wp_pocztao2_data_model_realm_drafts_DraftQuotePropertiesRealmRealmProxy.copyOrUpdate(realm, (pl_wp_pocztao2_data_model_realm_drafts_DraftQuotePropertiesRealmRealmProxy.DraftQuotePropertiesRealmColumnInfo) realm.getSchema().getColumnInfo(pl.wp.pocztao2.data.model.realm.drafts.DraftQuotePropertiesRealm.class), (pl.wp.pocztao2.data.model.realm.drafts.DraftQuotePropertiesRealm) obj, update, cache, flags));
        } else if (clazz.equals(pl.wp.pocztao2.data.model.realm.drafts.DraftAttributesRealm.class)) {
            return clazz.cast(pl_wp_pocztao2_data_model_realm_drafts_DraftAttributesRealmRealmProxy.copyOrUpdate(realm, (pl_wp_pocztao2_data_model_realm_drafts_DraftAttributesRealmRealmProxy.DraftAttributesRealmColumnInfo) realm.getSchema().getColumnInfo(pl.wp.pocztao2.data.model.realm.drafts.DraftAttributesRealm.class), (pl.wp.pocztao2.data.model.realm.drafts.DraftAttributesRealm) obj, update, cache, flags));
        } else if (clazz.equals(pl.wp.pocztao2.data.model.realm.drafts.DraftAttachmentUserActionStateRealm.class)) {
            return clazz.cast(pl_wp_pocztao2_data_model_realm_drafts_DraftAttachmentUserActionStateRealmRealmProxy.copyOrUpdate(realm, (pl_wp_pocztao2_data_model_realm_drafts_DraftAttachmentUserActionStateRealmRealmProxy.DraftAttachmentUserActionStateRealmColumnInfo) realm.getSchema().getColumnInfo(pl.wp.pocztao2.data.model.realm.drafts.DraftAttachmentUserActionStateRealm.class), (pl.wp.pocztao2.data.model.realm.drafts.DraftAttachmentUserActionStateRealm) obj, update, cache, flags));
        } else if (clazz.equals(pl.wp.pocztao2.data.model.realm.drafts.DraftAttachmentUploadInfoRealm.class)) {
            return clazz.cast(pl_wp_pocztao2_data_model_realm_drafts_DraftAttachmentUploadInfoRealmRealmProxy.copyOrUpdate(realm, (pl_wp_pocztao2_data_model_realm_drafts_DraftAttachmentUploadInfoRealmRealmProxy.DraftAttachmentUploadInfoRealmColumnInfo) realm.getSchema().getColumnInfo(pl.wp.pocztao2.data.model.realm.drafts.DraftAttachmentUploadInfoRealm.class), (pl.wp.pocztao2.data.model.realm.drafts.DraftAttachmentUploadInfoRealm) obj, update, cache, flags));
        } else if (clazz.equals(pl.wp.pocztao2.data.model.realm.drafts.DraftAttachmentStateRealm.class)) {
            return clazz.cast(pl_wp_pocztao2_data_model_realm_drafts_DraftAttachmentStateRealmRealmProxy.copyOrUpdate(realm, (pl_wp_pocztao2_data_model_realm_drafts_DraftAttachmentStateRealmRealmProxy.DraftAttachmentStateRealmColumnInfo) realm.getSchema().getColumnInfo(pl.wp.pocztao2.data.model.realm.drafts.DraftAttachmentStateRealm.class), (pl.wp.pocztao2.data.model.realm.drafts.DraftAttachmentStateRealm) obj, update, cache, flags));
        } else if (clazz.equals(pl.wp.pocztao2.data.model.realm.drafts.DraftAttachmentRealm.class)) {
            return clazz.cast(pl_wp_pocztao2_data_model_realm_drafts_DraftAttachmentRealmRealmProxy.copyOrUpdate(realm, (pl_wp_pocztao2_data_model_realm_drafts_DraftAttachmentRealmRealmProxy.DraftAttachmentRealmColumnInfo) realm.getSchema().getColumnInfo(pl.wp.pocztao2.data.model.realm.drafts.DraftAttachmentRealm.class), (pl.wp.pocztao2.data.model.realm.drafts.DraftAttachmentRealm) obj, update, cache, flags));
        } else if (clazz.equals(pl.wp.pocztao2.data.model.realm.conversations.MailingInfoRealm.class)) {
            return clazz.cast(pl_wp_pocztao2_data_model_realm_conversations_MailingInfoRealmRealmProxy.copyOrUpdate(realm, (pl_wp_pocztao2_data_model_realm_conversations_MailingInfoRealmRealmProxy.MailingInfoRealmColumnInfo) realm.getSchema().getColumnInfo(pl.wp.pocztao2.data.model.realm.conversations.MailingInfoRealm.class), (pl.wp.pocztao2.data.model.realm.conversations.MailingInfoRealm) obj, update, cache, flags));
        } else if (clazz.equals(pl.wp.pocztao2.data.model.realm.conversations.ConversationRealm.class)) {
            // ConversationRealm also appears in hasPrimaryKeyImpl's list, like MessageRealm and
            // UserBirthdateRealm above.
            return clazz.cast(pl_wp_pocztao2_data_model_realm_conversations_ConversationRealmRealmProxy.copyOrUpdate(realm, (pl_wp_pocztao2_data_model_realm_conversations_ConversationRealmRealmProxy.ConversationRealmColumnInfo) realm.getSchema().getColumnInfo(pl.wp.pocztao2.data.model.realm.conversations.ConversationRealm.class), (pl.wp.pocztao2.data.model.realm.conversations.ConversationRealm) obj, update, cache, flags));
        } else if (clazz.equals(pl.wp.pocztao2.data.model.realm.attachments.AttachmentRealm.class)) {
            return clazz.cast(pl_wp_pocztao2_data_model_realm_attachments_AttachmentRealmRealmProxy.copyOrUpdate(realm, (pl_wp_pocztao2_data_model_realm_attachments_AttachmentRealmRealmProxy.AttachmentRealmColumnInfo) realm.getSchema().getColumnInfo(pl.wp.pocztao2.data.model.realm.attachments.AttachmentRealm.class), (pl.wp.pocztao2.data.model.realm.attachments.AttachmentRealm) obj, update, cache, flags));
        } else if (clazz.equals(pl.wp.pocztao2.data.model.realm.SegregatorRealm.class)) {
            return clazz.cast(pl_wp_pocztao2_data_model_realm_SegregatorRealmRealmProxy.copyOrUpdate(realm, (pl_wp_pocztao2_data_model_realm_SegregatorRealmRealmProxy.SegregatorRealmColumnInfo) realm.getSchema().getColumnInfo(pl.wp.pocztao2.data.model.realm.SegregatorRealm.class), (pl.wp.pocztao2.data.model.realm.SegregatorRealm) obj, update, cache, flags));
        } else if (clazz.equals(pl.wp.pocztao2.data.model.realm.MessageParticipantRealm.class)) {
            return clazz.cast(pl_wp_pocztao2_data_model_realm_MessageParticipantRealmRealmProxy.copyOrUpdate(realm, (pl_wp_pocztao2_data_model_realm_MessageParticipantRealmRealmProxy.MessageParticipantRealmColumnInfo) realm.getSchema().getColumnInfo(pl.wp.pocztao2.data.model.realm.MessageParticipantRealm.class), (pl.wp.pocztao2.data.model.realm.MessageParticipantRealm) obj, update, cache, flags));
        } else if (clazz.equals(pl.wp.pocztao2.data.model.realm.ETagRealm.class)) {
            return clazz.cast(pl_wp_pocztao2_data_model_realm_ETagRealmRealmProxy.copyOrUpdate(realm, (pl_wp_pocztao2_data_model_realm_ETagRealmRealmProxy.ETagRealmColumnInfo) realm.getSchema().getColumnInfo(pl.wp.pocztao2.data.model.realm.ETagRealm.class), (pl.wp.pocztao2.data.model.realm.ETagRealm) obj, update, cache, flags));
        } else if (clazz.equals(pl.wp.pocztao2.data.model.realm.DownloadedFileRegister.class)) {
            // Here the column-info type is DownloadedFileRegisterColumnInfo, following the
            // simple-name-plus-ColumnInfo pattern of the other branches even though this class
            // name lacks the Realm suffix.
            return clazz.cast(pl_wp_pocztao2_data_model_realm_DownloadedFileRegisterRealmProxy.copyOrUpdate(realm, (pl_wp_pocztao2_data_model_realm_DownloadedFileRegisterRealmProxy.DownloadedFileRegisterColumnInfo) realm.getSchema().getColumnInfo(pl.wp.pocztao2.data.model.realm.DownloadedFileRegister.class), (pl.wp.pocztao2.data.model.realm.DownloadedFileRegister) obj, update, cache, flags));
        } else {
            // Reached when the resolved class is not one of the 27, for example a subclass of a
            // model class that is not a RealmObjectProxy.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Builds the column-index information for one model class from the native schema by calling
     * the matching companion's createColumnInfo. copyOrUpdate later casts the schema's column info
     * for the same class to that companion's ColumnInfo subclass, so the concrete type each branch
     * returns must agree with the cast there.
     */
    @Override
    public ColumnInfo createColumnInfo(Class<? extends RealmModel> clazz, OsSchemaInfo osSchemaInfo) {
        // The class is checked before dispatch, as in getSimpleClassNameImpl, so invalid input is
        // rejected before any branch runs.
        checkClass(clazz);

        // Only the OsSchemaInfo is passed on; each companion decides which columns to read from
        // it, so this method needs no knowledge of any model's fields.
        if (clazz.equals(pl.wp.pocztao2.data.model.realm.profile.UserBirthdateRealm.class)) {
            return pl_wp_pocztao2_data_model_realm_profile_UserBirthdateRealmRealmProxy.createColumnInfo(osSchemaInfo);
        } else if (clazz.equals(pl.wp.pocztao2.data.model.realm.profile.SignatureRealm.class)) {
            return pl_wp_pocztao2_data_model_realm_profile_SignatureRealmRealmProxy.createColumnInfo(osSchemaInfo);
        } else if (clazz.equals(pl.wp.pocztao2.data.model.realm.profile.AutoResponderRealm.class)) {
            return pl_wp_pocztao2_data_model_realm_profile_AutoResponderRealmRealmProxy.createColumnInfo(osSchemaInfo);
        } else if (clazz.equals(pl.wp.pocztao2.data.model.realm.profile.AliasRealm.class)) {
            return pl_wp_pocztao2_data_model_realm_profile_AliasRealmRealmProxy.createColumnInfo(osSchemaInfo);
        } else if (clazz.equals(pl.wp.pocztao2.data.model.realm.messages.SpamInfoRealm.class)) {
            return pl_wp_pocztao2_data_model_realm_messages_SpamInfoRealmRealmProxy.createColumnInfo(osSchemaInfo);
        } else if (clazz.equals(pl.wp.pocztao2.data.model.realm.messages.MessageRealm.class)) {
            return pl_wp_pocztao2_data_model_realm_messages_MessageRealmRealmProxy.createColumnInfo(osSchemaInfo);
        } else if (clazz.equals(pl.wp.pocztao2.data.model.realm.messages.MessageAttributesRealm.class)) {
            return pl_wp_pocztao2_data_model_realm_messages_MessageAttributesRealmRealmProxy.createColumnInfo(osSchemaInfo);
        } else if (clazz.equals(pl.wp.pocztao2.data.model.realm.messages.FlagsRealm.class)) {
            return pl_wp_pocztao2_data_model_realm_messages_FlagsRealmRealmProxy.createColumnInfo(osSchemaInfo);
        } else if (clazz.equals(pl.wp.pocztao2.data.model.realm.highlights.InvoiceHighlightRealm.class)) {
            return pl_wp_pocztao2_data_model_realm_highlights_InvoiceHighlightRealmRealmProxy.createColumnInfo(osSchemaInfo);
        } else if (clazz.equals(pl.wp.pocztao2.data.model.realm.highlights.HighlightsCollectionRealm.class)) {
            return pl_wp_pocztao2_data_model_realm_highlights_HighlightsCollectionRealmRealmProxy.createColumnInfo(osSchemaInfo);
        } else if (clazz.equals(pl.wp.pocztao2.data.model.realm.highlights.DeliveryHighlightRealm.class)) {
            return pl_wp_pocztao2_data_model_realm_highlights_DeliveryHighlightRealmRealmProxy.createColumnInfo(osSchemaInfo);
        } else if (clazz.equals(pl.wp.pocztao2.data.model.realm.drafts.UserActionsStateRealm.class)) {
            return pl_wp_pocztao2_data_model_realm_drafts_UserActionsStateRealmRealmProxy.createColumnInfo(osSchemaInfo);
        } else if (clazz.equals(pl.wp.pocztao2.data.model.realm.drafts.LocalFileRealm.class)) {
            return pl_wp_pocztao2_data_model_realm_drafts_LocalFileRealmRealmProxy.createColumnInfo(osSchemaInfo);
        } else if (clazz.equals(pl.wp.pocztao2.data.model.realm.drafts.DraftStateRealm.class)) {
            return pl_wp_pocztao2_data_model_realm_drafts_DraftStateRealmRealmProxy.createColumnInfo(osSchemaInfo);
        } else if (clazz.equals(pl.wp.pocztao2.data.model.realm.drafts.DraftQuotePropertiesRealm.class)) {
            return pl_wp_pocztao2_data_model_realm_drafts_DraftQuotePropertiesRealmRealmProxy.createColumnInfo(osSchemaInfo);
        } else if (clazz.equals(pl.wp.pocztao2.data.model.realm.drafts.DraftAttributesRealm.class)) {
            return pl_wp_pocztao2_data_model_realm_drafts_DraftAttributesRealmRealmProxy.createColumnInfo(osSchemaInfo);
        } else if (clazz.equals(pl.wp.pocztao2.data.model.realm.drafts.DraftAttachmentUserActionStateRealm.class)) {
            return pl_wp_pocztao2_data_model_realm_drafts_DraftAttachmentUserActionStateRealmRealmProxy.createColumnInfo(osSchemaInfo);
        } else if (clazz.equals(pl.wp.pocztao2.data.model.realm.drafts.DraftAttachmentUploadInfoRealm.class)) {
            return pl_wp_pocztao2_data_model_realm_drafts_DraftAttachmentUploadInfoRealmRealmProxy.createColumnInfo(osSchemaInfo);
        } else if (clazz.equals(pl.wp.pocztao2.data.model.realm.drafts.DraftAttachmentStateRealm.class)) {
            return pl_wp_pocztao2_data_model_realm_drafts_DraftAttachmentStateRealmRealmProxy.createColumnInfo(osSchemaInfo);
        } else if (clazz.equals(pl.wp.pocztao2.data.model.realm.drafts.DraftAttachmentRealm.class)) {
            return pl_wp_pocztao2_data_model_realm_drafts_DraftAttachmentRealmRealmProxy.createColumnInfo(osSchemaInfo);
        } else if (clazz.equals(pl.wp.pocztao2.data.model.realm.conversations.MailingInfoRealm.class)) {
            return pl_wp_pocztao2_data_model_realm_conversations_MailingInfoRealmRealmProxy.createColumnInfo(osSchemaInfo);
        } else if (clazz.equals(pl.wp.pocztao2.data.model.realm.conversations.ConversationRealm.class)) {
            return pl_wp_pocztao2_data_model_realm_conversations_ConversationRealmRealmProxy.createColumnInfo(osSchemaInfo);
        } else if (clazz.equals(pl.wp.pocztao2.data.model.realm.attachments.AttachmentRealm.class)) {
            return pl_wp_pocztao2_data_model_realm_attachments_AttachmentRealmRealmProxy.createColumnInfo(osSchemaInfo);
        } else if (clazz.equals(pl.wp.pocztao2.data.model.realm.SegregatorRealm.class)) {
            return pl_wp_pocztao2_data_model_realm_SegregatorRealmRealmProxy.createColumnInfo(osSchemaInfo);
        } else if (clazz.equals(pl.wp.pocztao2.data.model.realm.MessageParticipantRealm.class)) {
            return pl_wp_pocztao2_data_model_realm_MessageParticipantRealmRealmProxy.createColumnInfo(osSchemaInfo);
        } else if (clazz.equals(pl.wp.pocztao2.data.model.realm.ETagRealm.class)) {
            return pl_wp_pocztao2_data_model_realm_ETagRealmRealmProxy.createColumnInfo(osSchemaInfo);
        } else if (clazz.equals(pl.wp.pocztao2.data.model.realm.DownloadedFileRegister.class)) {
            return pl_wp_pocztao2_data_model_realm_DownloadedFileRegisterRealmProxy.createColumnInfo(osSchemaInfo);
        } else {
            // Unknown classes get the missing-proxy exception. As in every chain here, a class
            // added to MODEL_CLASSES without a branch ends up in this case too.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Produces an unmanaged copy of a managed object through the matching companion's
     * createDetachedCopy. The call starts at depth 0 and carries maxDepth, which bounds how far
     * the copy follows references. The cache map of CacheData entries is shared across the whole
     * copy, so the same source object referenced twice can map to one copy.
     */
    @Override
    public <E extends RealmModel> E createDetachedCopy(E realmObject, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // This cast is correct because obj and clazz always are the same class
        Class<E> clazz = (Class<E>) realmObject.getClass().getSuperclass();

        if (clazz.equals(pl.wp.pocztao2.data.model.realm.profile.UserBirthdateRealm.class)) {
            // The literal 0 is the starting level for the copy, passed before maxDepth. Each
            // companion receives the same cache map, and the result is cast back to E through
            // clazz.
            return clazz.cast(pl_wp_pocztao2_data_model_realm_profile_UserBirthdateRealmRealmProxy.createDetachedCopy((pl.wp.pocztao2.data.model.realm.profile.UserBirthdateRealm) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(pl.wp.pocztao2.data.model.realm.profile.SignatureRealm.class)) {
            return clazz.cast(pl_wp_pocztao2_data_model_realm_profile_SignatureRealmRealmProxy.createDetachedCopy((pl.wp.pocztao2.data.model.realm.profile.SignatureRealm) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(pl.wp.pocztao2.data.model.realm.profile.AutoResponderRealm.class)) {
            return clazz.cast(pl_wp_pocztao2_data_model_realm_profile_AutoResponderRealmRealmProxy.createDetachedCopy((pl.wp.pocztao2.data.model.realm.profile.AutoResponderRealm) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(pl.wp.pocztao2.data.model.realm.profile.AliasRealm.class)) {
            return clazz.cast(pl_wp_pocztao2_data_model_realm_profile_AliasRealmRealmProxy.createDetachedCopy((pl.wp.pocztao2.data.model.realm.profile.AliasRealm) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(pl.wp.pocztao2.data.model.realm.messages.SpamInfoRealm.class)) {
            return clazz.cast(pl_wp_pocztao2_data_model_realm_messages_SpamInfoRealmRealmProxy.createDetachedCopy((pl.wp.pocztao2.data.model.realm.messages.SpamInfoRealm) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(pl.wp.pocztao2.data.model.realm.messages.MessageRealm.class)) {
            return clazz.cast(pl_wp_pocztao2_data_model_realm_messages_MessageRealmRealmProxy.createDetachedCopy((pl.wp.pocztao2.data.model.realm.messages.MessageRealm) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(pl.wp.pocztao2.data.model.realm.messages.MessageAttributesRealm.class)) {
            return clazz.cast(pl_wp_pocztao2_data_model_realm_messages_MessageAttributesRealmRealmProxy.createDetachedCopy((pl.wp.pocztao2.data.model.realm.messages.MessageAttributesRealm) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(pl.wp.pocztao2.data.model.realm.messages.FlagsRealm.class)) {
            return clazz.cast(pl_wp_pocztao2_data_model_realm_messages_FlagsRealmRealmProxy.createDetachedCopy((pl.wp.pocztao2.data.model.realm.messages.FlagsRealm) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(pl.wp.pocztao2.data.model.realm.highlights.InvoiceHighlightRealm.class)) {
            return clazz.cast(pl_wp_pocztao2_data_model_realm_highlights_InvoiceHighlightRealmRealmProxy.createDetachedCopy((pl.wp.pocztao2.data.model.realm.highlights.InvoiceHighlightRealm) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(pl.wp.pocztao2.data.model.realm.highlights.HighlightsCollectionRealm.class)) {
            return clazz.cast(pl_wp_pocztao2_data_model_realm_highlights_HighlightsCollectionRealmRealmProxy.createDetachedCopy((pl.wp.pocztao2.data.model.realm.highlights.HighlightsCollectionRealm) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(pl.wp.pocztao2.data.model.realm.highlights.DeliveryHighlightRealm.class)) {
            return clazz.cast(pl_wp_pocztao2_data_model_realm_highlights_DeliveryHighlightRealmRealmProxy.createDetachedCopy((pl.wp.pocztao2.data.model.realm.highlights.DeliveryHighlightRealm) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(pl.wp.pocztao2.data.model.realm.drafts.UserActionsStateRealm.class)) {
            return clazz.cast(pl_wp_pocztao2_data_model_realm_drafts_UserActionsStateRealmRealmProxy.createDetachedCopy((pl.wp.pocztao2.data.model.realm.drafts.UserActionsStateRealm) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(pl.wp.pocztao2.data.model.realm.drafts.LocalFileRealm.class)) {
            return clazz.cast(pl_wp_pocztao2_data_model_realm_drafts_LocalFileRealmRealmProxy.createDetachedCopy((pl.wp.pocztao2.data.model.realm.drafts.LocalFileRealm) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(pl.wp.pocztao2.data.model.realm.drafts.DraftStateRealm.class)) {
            return clazz.cast(pl_wp_pocztao2_data_model_realm_drafts_DraftStateRealmRealmProxy.createDetachedCopy((pl.wp.pocztao2.data.model.realm.drafts.DraftStateRealm) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(pl.wp.pocztao2.data.model.realm.drafts.DraftQuotePropertiesRealm.class)) {
            return clazz.cast(pl_wp_pocztao2_data_model_realm_drafts_DraftQuotePropertiesRealmRealmProxy.createDetachedCopy((pl.wp.pocztao2.data.model.realm.drafts.DraftQuotePropertiesRealm) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(pl.wp.pocztao2.data.model.realm.drafts.DraftAttributesRealm.class)) {
            return clazz.cast(pl_wp_pocztao2_data_model_realm_drafts_DraftAttributesRealmRealmProxy.createDetachedCopy((pl.wp.pocztao2.data.model.realm.drafts.DraftAttributesRealm) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(pl.wp.pocztao2.data.model.realm.drafts.DraftAttachmentUserActionStateRealm.class)) {
            return clazz.cast(pl_wp_pocztao2_data_model_realm_drafts_DraftAttachmentUserActionStateRealmRealmProxy.createDetachedCopy((pl.wp.pocztao2.data.model.realm.drafts.DraftAttachmentUserActionStateRealm) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(pl.wp.pocztao2.data.model.realm.drafts.DraftAttachmentUploadInfoRealm.class)) {
            return clazz.cast(pl_wp_pocztao2_data_model_realm_drafts_DraftAttachmentUploadInfoRealmRealmProxy.createDetachedCopy((pl.wp.pocztao2.data.model.realm.drafts.DraftAttachmentUploadInfoRealm) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(pl.wp.pocztao2.data.model.realm.drafts.DraftAttachmentStateRealm.class)) {
            return clazz.cast(pl_wp_pocztao2_data_model_realm_drafts_DraftAttachmentStateRealmRealmProxy.createDetachedCopy((pl.wp.pocztao2.data.model.realm.drafts.DraftAttachmentStateRealm) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(pl.wp.pocztao2.data.model.realm.drafts.DraftAttachmentRealm.class)) {
            return clazz.cast(pl_wp_pocztao2_data_model_realm_drafts_DraftAttachmentRealmRealmProxy.createDetachedCopy((pl.wp.pocztao2.data.model.realm.drafts.DraftAttachmentRealm) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(pl.wp.pocztao2.data.model.realm.conversations.MailingInfoRealm.class)) {
            return clazz.cast(pl_wp_pocztao2_data_model_realm_conversations_MailingInfoRealmRealmProxy.createDetachedCopy((pl.wp.pocztao2.data.model.realm.conversations.MailingInfoRealm) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(pl.wp.pocztao2.data.model.realm.conversations.ConversationRealm.class)) {
            return clazz.cast(pl_wp_pocztao2_data_model_realm_conversations_ConversationRealmRealmProxy.createDetachedCopy((pl.wp.pocztao2.data.model.realm.conversations.ConversationRealm) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(pl.wp.pocztao2.data.model.realm.attachments.AttachmentRealm.class)) {
            return clazz.cast(pl_wp_pocztao2_data_model_realm_attachments_AttachmentRealmRealmProxy.createDetachedCopy((pl.wp.pocztao2.data.model.realm.attachments.AttachmentRealm) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(pl.wp.pocztao2.data.model.realm.SegregatorRealm.class)) {
            return clazz.cast(pl_wp_pocztao2_data_model_realm_SegregatorRealmRealmProxy.createDetachedCopy((pl.wp.pocztao2.data.model.realm.SegregatorRealm) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(pl.wp.pocztao2.data.model.realm.MessageParticipantRealm.class)) {
            return clazz.cast(pl_wp_pocztao2_data_model_realm_MessageParticipantRealmRealmProxy.createDetachedCopy((pl.wp.pocztao2.data.model.realm.MessageParticipantRealm) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(pl.wp.pocztao2.data.model.realm.ETagRealm.class)) {
            return clazz.cast(pl_wp_pocztao2_data_model_realm_ETagRealmRealmProxy.createDetachedCopy((pl.wp.pocztao2.data.model.realm.ETagRealm) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(pl.wp.pocztao2.data.model.realm.DownloadedFileRegister.class)) {
            return clazz.cast(pl_wp_pocztao2_data_model_realm_DownloadedFileRegisterRealmProxy.createDetachedCopy((pl.wp.pocztao2.data.model.realm.DownloadedFileRegister) realmObject, 0, maxDepth, cache));
        } else {
            // Also the outcome for unmanaged objects, as described above, not only for classes
            // outside the module.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Returns the schema each model class expects, keyed by model class, by asking every companion
     * for its getExpectedObjectSchemaInfo. The keys are the same 27 classes as MODEL_CLASSES, so
     * the expected schema and the reported class set describe the same models.
     */
    @Override
    public Map<Class<? extends RealmModel>, OsObjectSchemaInfo> getExpectedObjectSchemaInfoMap() {
        // A new HashMap is built on every call, so callers may modify the returned map without
        // affecting later calls. As with the class set, the capacity of 27 becomes a 32-slot table
        // that grows once after its 24th entry, with no effect on the result.
        Map<Class<? extends RealmModel>, OsObjectSchemaInfo> infoMap = new HashMap<Class<? extends RealmModel>, OsObjectSchemaInfo>(27);
        // Each entry calls the companion at this moment. Whether the returned OsObjectSchemaInfo
        // is cached inside the companion is not decided here, so this method does not assume
        // either.
        infoMap.put(pl.wp.pocztao2.data.model.realm.profile.UserBirthdateRealm.class, pl_wp_pocztao2_data_model_realm_profile_UserBirthdateRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(pl.wp.pocztao2.data.model.realm.profile.SignatureRealm.class, pl_wp_pocztao2_data_model_realm_profile_SignatureRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(pl.wp.pocztao2.data.model.realm.profile.AutoResponderRealm.class, pl_wp_pocztao2_data_model_realm_profile_AutoResponderRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(pl.wp.pocztao2.data.model.realm.profile.AliasRealm.class, pl_wp_pocztao2_data_model_realm_profile_AliasRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(pl.wp.pocztao2.data.model.realm.messages.SpamInfoRealm.class, pl_wp_pocztao2_data_model_realm_messages_SpamInfoRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(pl.wp.pocztao2.data.model.realm.messages.MessageRealm.class, pl_wp_pocztao2_data_model_realm_messages_MessageRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(pl.wp.pocztao2.data.model.realm.messages.MessageAttributesRealm.class, pl_wp_pocztao2_data_model_realm_messages_MessageAttributesRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(pl.wp.pocztao2.data.model.realm.messages.FlagsRealm.class, pl_wp_pocztao2_data_model_realm_messages_FlagsRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(pl.wp.pocztao2.data.model.realm.highlights.InvoiceHighlightRealm.class, pl_wp_pocztao2_data_model_realm_highlights_InvoiceHighlightRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(pl.wp.pocztao2.data.model.realm.highlights.HighlightsCollectionRealm.class, pl_wp_pocztao2_data_model_realm_highlights_HighlightsCollectionRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(pl.wp.pocztao2.data.model.realm.highlights.DeliveryHighlightRealm.class, pl_wp_pocztao2_data_model_realm_highlights_DeliveryHighlightRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(pl.wp.pocztao2.data.model.realm.drafts.UserActionsStateRealm.class, pl_wp_pocztao2_data_model_realm_drafts_UserActionsStateRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(pl.wp.pocztao2.data.model.realm.drafts.LocalFileRealm.class, pl_wp_pocztao2_data_model_realm_drafts_LocalFileRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(pl.wp.pocztao2.data.model.realm.drafts.DraftStateRealm.class, pl_wp_pocztao2_data_model_realm_drafts_DraftStateRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(pl.wp.pocztao2.data.model.realm.drafts.DraftQuotePropertiesRealm.class, pl_wp_pocztao2_data_model_realm_drafts_DraftQuotePropertiesRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(pl.wp.pocztao2.data.model.realm.drafts.DraftAttributesRealm.class, pl_wp_pocztao2_data_model_realm_drafts_DraftAttributesRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(pl.wp.pocztao2.data.model.realm.drafts.DraftAttachmentUserActionStateRealm.class, pl_wp_pocztao2_data_model_realm_drafts_DraftAttachmentUserActionStateRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(pl.wp.pocztao2.data.model.realm.drafts.DraftAttachmentUploadInfoRealm.class, pl_wp_pocztao2_data_model_realm_drafts_DraftAttachmentUploadInfoRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(pl.wp.pocztao2.data.model.realm.drafts.DraftAttachmentStateRealm.class, pl_wp_pocztao2_data_model_realm_drafts_DraftAttachmentStateRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(pl.wp.pocztao2.data.model.realm.drafts.DraftAttachmentRealm.class, pl_wp_pocztao2_data_model_realm_drafts_DraftAttachmentRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(pl.wp.pocztao2.data.model.realm.conversations.MailingInfoRealm.class, pl_wp_pocztao2_data_model_realm_conversations_MailingInfoRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(pl.wp.pocztao2.data.model.realm.conversations.ConversationRealm.class, pl_wp_pocztao2_data_model_realm_conversations_ConversationRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(pl.wp.pocztao2.data.model.realm.attachments.AttachmentRealm.class, pl_wp_pocztao2_data_model_realm_attachments_AttachmentRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(pl.wp.pocztao2.data.model.realm.SegregatorRealm.class, pl_wp_pocztao2_data_model_realm_SegregatorRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(pl.wp.pocztao2.data.model.realm.MessageParticipantRealm.class, pl_wp_pocztao2_data_model_realm_MessageParticipantRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(pl.wp.pocztao2.data.model.realm.ETagRealm.class, pl_wp_pocztao2_data_model_realm_ETagRealmRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(pl.wp.pocztao2.data.model.realm.DownloadedFileRegister.class, pl_wp_pocztao2_data_model_realm_DownloadedFileRegisterRealmProxy.getExpectedObjectSchemaInfo());
        // The map is returned mutable and unwrapped, which differs from MODEL_CLASSES, which is
        // wrapped read-only.
        return infoMap;
    }

    /**
     * Writes a single object by passing through to the matching companion's insert and returns the
     * long that call produces. The cache maps objects already written in this operation to Long
     * values and is passed straight through, so objects reached from this one share it.
     */
    @Override
    public long insert(Realm realm, RealmModel object, Map<RealmModel, Long> cache) {
        // This cast is correct because obj and clazz always are the same class
        Class<RealmModel> clazz = (Class<RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

        // Each branch casts object to its model type; the preceding equals check guarantees the
        // cast matches the resolved class.
        if (clazz.equals(pl.wp.pocztao2.data.model.realm.profile.UserBirthdateRealm.class)) {
            return pl_wp_pocztao2_data_model_realm_profile_UserBirthdateRealmRealmProxy.insert(realm, (pl.wp.pocztao2.data.model.realm.profile.UserBirthdateRealm) object, cache);
        } else if (clazz.equals(pl.wp.pocztao2.data.model.realm.profile.SignatureRealm.class)) {
            return pl_wp_pocztao2_data_model_realm_profile_SignatureRealmRealmProxy.insert(realm, (pl.wp.pocztao2.data.model.realm.profile.SignatureRealm) object, cache);
        } else if (clazz.equals(pl.wp.pocztao2.data.model.realm.profile.AutoResponderRealm.class)) {
            return pl_wp_pocztao2_data_model_realm_profile_AutoResponderRealmRealmProxy.insert(realm, (pl.wp.pocztao2.data.model.realm.profile.AutoResponderRealm) object, cache);
        } else if (clazz.equals(pl.wp.pocztao2.data.model.realm.profile.AliasRealm.class)) {
            return pl_wp_pocztao2_data_model_realm_profile_AliasRealmRealmProxy.insert(realm, (pl.wp.pocztao2.data.model.realm.profile.AliasRealm) object, cache);
        } else if (clazz.equals(pl.wp.pocztao2.data.model.realm.messages.SpamInfoRealm.class)) {
            return pl_wp_pocztao2_data_model_realm_messages_SpamInfoRealmRealmProxy.insert(realm, (pl.wp.pocztao2.data.model.realm.messages.SpamInfoRealm) object, cache);
        } else if (clazz.equals(pl.wp.pocztao2.data.model.realm.messages.MessageRealm.class)) {
            return pl_wp_pocztao2_data_model_realm_messages_MessageRealmRealmProxy.insert(realm, (pl.wp.pocztao2.data.model.realm.messages.MessageRealm) object, cache);
        } else if (clazz.equals(pl.wp.pocztao2.data.model.realm.messages.MessageAttributesRealm.class)) {
            return pl_wp_pocztao2_data_model_realm_messages_MessageAttributesRealmRealmProxy.insert(realm, (pl.wp.pocztao2.data.model.realm.messages.MessageAttributesRealm) object, cache);
        } else if (clazz.equals(pl.wp.pocztao2.data.model.realm.messages.FlagsRealm.class)) {
            return pl_wp_pocztao2_data_model_realm_messages_FlagsRealmRealmProxy.insert(realm, (pl.wp.pocztao2.data.model.realm.messages.FlagsRealm) object, cache);
        } else if (clazz.equals(pl.wp.pocztao2.data.model.realm.highlights.InvoiceHighlightRealm.class)) {
            return pl_wp_pocztao2_data_model_realm_highlights_InvoiceHighlightRealmRealmProxy.insert(realm, (pl.wp.pocztao2.data.model.realm.highlights.InvoiceHighlightRealm) object, cache);
        } else if (clazz.equals(pl.wp.pocztao2.data.model.realm.highlights.HighlightsCollectionRealm.class)) {
            return pl_wp_pocztao2_data_model_realm_highlights_HighlightsCollectionRealmRealmProxy.insert(realm, (pl.wp.pocztao2.data.model.realm.highlights.HighlightsCollectionRealm) object, cache);
        } else if (clazz.equals(pl.wp.pocztao2.data.model.realm.highlights.DeliveryHighlightRealm.class)) {
            return pl_wp_pocztao2_data_model_realm_highlights_DeliveryHighlightRealmRealmProxy.insert(realm, (pl.wp.pocztao2.data.model.realm.highlights.DeliveryHighlightRealm) object, cache);
        } else if (clazz.equals(pl.wp.pocztao2.data.model.realm.drafts.UserActionsStateRealm.class)) {
            return pl_wp_pocztao2_data_model_realm_drafts_UserActionsStateRealmRealmProxy.insert(realm, (pl.wp.pocztao2.data.model.realm.drafts.UserActionsStateRealm) object, cache);
        } else if (clazz.equals(pl.wp.pocztao2.data.model.realm.drafts.LocalFileRealm.class)) {
            return pl_wp_pocztao2_data_model_realm_drafts_LocalFileRealmRealmProxy.insert(realm, (pl.wp.pocztao2.data.model.realm.drafts.LocalFileRealm) object, cache);
        } else if (clazz.equals(pl.wp.pocztao2.data.model.realm.drafts.DraftStateRealm.class)) {
            return pl_wp_pocztao2_data_model_realm_drafts_DraftStateRealmRealmProxy.insert(realm, (pl.wp.pocztao2.data.model.realm.drafts.DraftStateRealm) object, cache);
        } else if (clazz.equals(pl.wp.pocztao2.data.model.realm.drafts.DraftQuotePropertiesRealm.class)) {
            return pl_wp_pocztao2_data_model_realm_drafts_DraftQuotePropertiesRealmRealmProxy.insert(realm, (pl.wp.pocztao2.data.model.realm.drafts.DraftQuotePropertiesRealm) object, cache);
        } else if (clazz.equals(pl.wp.pocztao2.data.model.realm.drafts.DraftAttributesRealm.class)) {
            return pl_wp_pocztao2_data_model_realm_drafts_DraftAttributesRealmRealmProxy.insert(realm, (pl.wp.pocztao2.data.model.realm.drafts.DraftAttributesRealm) object, cache);
        } else if (clazz.equals(pl.wp.pocztao2.data.model.realm.drafts.DraftAttachmentUserActionStateRealm.class)) {
            return pl_wp_pocztao2_data_model_realm_drafts_DraftAttachmentUserActionStateRealmRealmProxy.insert(realm, (pl.wp.pocztao2.data.model.realm.drafts.DraftAttachmentUserActionStateRealm) object, cache);
        } else if (clazz.equals(pl.wp.pocztao2.data.model.realm.drafts.DraftAttachmentUploadInfoRealm.class)) {
            return pl_wp_pocztao2_data_model_realm_drafts_DraftAttachmentUploadInfoRealmRealmProxy.insert(realm, (pl.wp.pocztao2.data.model.realm.drafts.DraftAttachmentUploadInfoRealm) object, cache);
        } else if (clazz.equals(pl.wp.pocztao2.data.model.realm.drafts.DraftAttachmentStateRealm.class)) {
            return pl_wp_pocztao2_data_model_realm_drafts_DraftAttachmentStateRealmRealmProxy.insert(realm, (pl.wp.pocztao2.data.model.realm.drafts.DraftAttachmentStateRealm) object, cache);
        } else if (clazz.equals(pl.wp.pocztao2.data.model.realm.drafts.DraftAttachmentRealm.class)) {
            return pl_wp_pocztao2_data_model_realm_drafts_DraftAttachmentRealmRealmProxy.insert(realm, (pl.wp.pocztao2.data.model.realm.drafts.DraftAttachmentRealm) object, cache);
        } else if (clazz.equals(pl.wp.pocztao2.data.model.realm.conversations.MailingInfoRealm.class)) {
            return pl_wp_pocztao2_data_model_realm_conversations_MailingInfoRealmRealmProxy.insert(realm, (pl.wp.pocztao2.data.model.realm.conversations.MailingInfoRealm) object, cache);
        } else if (clazz.equals(pl.wp.pocztao2.data.model.realm.conversations.ConversationRealm.class)) {
            return pl_wp_pocztao2_data_model_realm_conversations_ConversationRealmRealmProxy.insert(realm, (pl.wp.pocztao2.data.model.realm.conversations.ConversationRealm) object, cache);
        } else if (clazz.equals(pl.wp.pocztao2.data.model.realm.attachments.AttachmentRealm.class)) {
            return pl_wp_pocztao2_data_model_realm_attachments_AttachmentRealmRealmProxy.insert(realm, (pl.wp.pocztao2.data.model.realm.attachments.AttachmentRealm) object, cache);
        } else if (clazz.equals(pl.wp.pocztao2.data.model.realm.SegregatorRealm.class)) {
            return pl_wp_pocztao2_data_model_realm_SegregatorRealmRealmProxy.insert(realm, (pl.wp.pocztao2.data.model.realm.SegregatorRealm) object, cache);
        } else if (clazz.equals(pl.wp.pocztao2.data.model.realm.MessageParticipantRealm.class)) {
            return pl_wp_pocztao2_data_model_realm_MessageParticipantRealmRealmProxy.insert(realm, (pl.wp.pocztao2.data.model.realm.MessageParticipantRealm) object, cache);
        } else if (clazz.equals(pl.wp.pocztao2.data.model.realm.ETagRealm.class)) {
            return pl_wp_pocztao2_data_model_realm_ETagRealmRealmProxy.insert(realm, (pl.wp.pocztao2.data.model.realm.ETagRealm) object, cache);
        } else if (clazz.equals(pl.wp.pocztao2.data.model.realm.DownloadedFileRegister.class)) {
            return pl_wp_pocztao2_data_model_realm_DownloadedFileRegisterRealmProxy.insert(realm, (pl.wp.pocztao2.data.model.realm.DownloadedFileRegister) object, cache);
        } else {
            // Unknown classes throw before anything is written.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Inserts a whole collection, assuming every element has the first element's class. The first
     * element is dispatched on its own; the same iterator, now positioned after it, is then passed
     * to that class's companion for the rest. Mixed collections are not sorted by class here:
     * later elements go to the first element's companion without a class check in this method.
     */
    @Override
    public void insert(Realm realm, Collection<? extends RealmModel> objects) {
        // The iterator is shared between the single-object call and the bulk call below, so the
        // bulk call sees only the elements after the first.
        Iterator<? extends RealmModel> iterator = objects.iterator();
        RealmModel object = null;
        // One cache serves the whole collection, sized to objects.size(). For a list of 10
        // MessageRealm objects it starts with room for 10 entries and collects the values for all
        // of them.
        Map<RealmModel, Long> cache = new HashMap<RealmModel, Long>(objects.size());
        // An empty collection skips everything and returns without error; nothing is written and
        // the cache stays empty.
        if (iterator.hasNext()) {
            // Only the first element is used for class resolution. If it is null, the resolution
            // on the next line throws NullPointerException before anything is written.
            object = iterator.next();
            // This cast is correct because obj and clazz always are the same class
            Class<RealmModel> clazz = (Class<RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

            // The first element goes through the same single-object insert used by insert(Realm,
            // RealmModel, Map), filling the shared cache before the rest are processed.
            if (clazz.equals(pl.wp.pocztao2.data.model.realm.profile.UserBirthdateRealm.class)) {
                pl_wp_pocztao2_data_model_realm_profile_UserBirthdateRealmRealmProxy.insert(realm, (pl.wp.pocztao2.data.model.realm.profile.UserBirthdateRealm) object, cache);
            } else if (clazz.equals(pl.wp.pocztao2.data.model.realm.profile.SignatureRealm.class)) {
                pl_wp_pocztao2_data_model_realm_profile_SignatureRealmRealmProxy.insert(realm, (pl.wp.pocztao2.data.model.realm.profile.SignatureRealm) object, cache);
            } else if (clazz.equals(pl.wp.pocztao2.data.model.realm.profile.AutoResponderRealm.class)) {
                pl_wp_pocztao2_data_model_realm_profile_AutoResponderRealmRealmProxy.insert(realm, (pl.wp.pocztao2.data.model.realm.profile.AutoResponderRealm) object, cache);
            } else if (clazz.equals(pl.wp.pocztao2.data.model.realm.profile.AliasRealm.class)) {
                pl_wp_pocztao2_data_model_realm_profile_AliasRealmRealmProxy.insert(realm, (pl.wp.pocztao2.data.model.realm.profile.AliasRealm) object, cache);
            } else if (clazz.equals(pl.wp.pocztao2.data.model.realm.messages.SpamInfoRealm.class)) {
                pl_wp_pocztao2_data_model_realm_messages_SpamInfoRealmRealmProxy.insert(realm, (pl.wp.pocztao2.data.model.realm.messages.SpamInfoRealm) object, cache);
            } else if (clazz.equals(pl.wp.pocztao2.data.model.realm.messages.MessageRealm.class)) {
                pl_wp_pocztao2_data_model_realm_messages_MessageRealmRealmProxy.insert(realm, (pl.wp.pocztao2.data.model.realm.messages.MessageRealm) object, cache);
            } else if (clazz.equals(pl.wp.pocztao2.data.model.realm.messages.MessageAttributesRealm.class)) {
                pl_wp_pocztao2_data_model_realm_messages_MessageAttributesRealmRealmProxy.insert(realm, (pl.wp.pocztao2.data.model.realm.messages.MessageAttributesRealm) object, cache);
            } else if (clazz.equals(pl.wp.pocztao2.data.model.realm.messages.FlagsRealm.class)) {
                pl_wp_pocztao2_data_model_realm_messages_FlagsRealmRealmProxy.insert(realm, (pl.wp.pocztao2.data.model.realm.messages.FlagsRealm) object, cache);
            } else if (clazz.equals(pl.wp.pocztao2.data.model.realm.highlights.InvoiceHighlightRealm.class)) {
                pl_wp_pocztao2_data_model_realm_highlights_InvoiceHighlightRealmRealmProxy.insert(realm, (pl.wp.pocztao2.data.model.realm.highlights.InvoiceHighlightRealm) object, cache);
            } else if (clazz.equals(pl.wp.pocztao2.data.model.realm.highlights.HighlightsCollectionRealm.class)) {
                pl_wp_pocztao2_data_model_realm_highlights_HighlightsCollectionRealmRealmProxy.insert(realm, (pl.wp.pocztao2.data.model.realm.highlights.HighlightsCollectionRealm) object, cache);
            } else if (clazz.equals(pl.wp.pocztao2.data.model.realm.highlights.DeliveryHighlightRealm.class)) {
                pl_wp_pocztao2_data_model_realm_highlights_DeliveryHighlightRealmRealmProxy.insert(realm, (pl.wp.pocztao2.data.model.realm.highlights.DeliveryHighlightRealm) object, cache);
            } else if (clazz.equals(pl.wp.pocztao2.data.model.realm.drafts.UserActionsStateRealm.class)) {
                pl_wp_pocztao2_data_model_realm_drafts_UserActionsStateRealmRealmProxy.insert(realm, (pl.wp.pocztao2.data.model.realm.drafts.UserActionsStateRealm) object, cache);
            } else if (clazz.equals(pl.wp.pocztao2.data.model.realm.drafts.LocalFileRealm.class)) {
                pl_wp_pocztao2_data_model_realm_drafts_LocalFileRealmRealmProxy.insert(realm, (pl.wp.pocztao2.data.model.realm.drafts.LocalFileRealm) object, cache);
            } else if (clazz.equals(pl.wp.pocztao2.data.model.realm.drafts.DraftStateRealm.class)) {
                pl_wp_pocztao2_data_model_realm_drafts_DraftStateRealmRealmProxy.insert(realm, (pl.wp.pocztao2.data.model.realm.drafts.DraftStateRealm) object, cache);
            } else if (clazz.equals(pl.wp.pocztao2.data.model.realm.drafts.DraftQuotePropertiesRealm.class)) {
                pl_wp_pocztao2_data_model_realm_drafts_DraftQuotePropertiesRealmRealmProxy.insert(realm, (pl.wp.pocztao2.data.model.realm.drafts.DraftQuotePropertiesRealm) object, cache);
            } else if (clazz.equals(pl.wp.pocztao2.data.model.realm.drafts.DraftAttributesRealm.class)) {
                pl_wp_pocztao2_data_model_realm_drafts_DraftAttributesRealmRealmProxy.insert(realm, (pl.wp.pocztao2.data.model.realm.drafts.DraftAttributesRealm) object, cache);
            } else if (clazz.equals(pl.wp.pocztao2.data.model.realm.drafts.DraftAttachmentUserActionStateRealm.class)) {
                pl_wp_pocztao2_data_model_realm_drafts_DraftAttachmentUserActionStateRealmRealmProxy.insert(realm, (pl.wp.pocztao2.data.model.realm.drafts.DraftAttachmentUserActionStateRealm) object, cache);
            } else if (clazz.equals(pl.wp.pocztao2.data.model.realm.drafts.DraftAttachmentUploadInfoRealm.class)) {
                pl_wp_pocztao2_data_model_realm_drafts_DraftAttachmentUploadInfoRealmRealmProxy.insert(realm, (pl.wp.pocztao2.data.model.realm.drafts.DraftAttachmentUploadInfoRealm) object, cache);
            } else if (clazz.equals(pl.wp.pocztao2.data.model.realm.drafts.DraftAttachmentStateRealm.class)) {
                pl_wp_pocztao2_data_model_realm_drafts_DraftAttachmentStateRealmRealmProxy.insert(realm, (pl.wp.pocztao2.data.model.realm.drafts.DraftAttachmentStateRealm) object, cache);
            } else if (clazz.equals(pl.wp.pocztao2.data.model.realm.drafts.DraftAttachmentRealm.class)) {
                pl_wp_pocztao2_data_model_realm_drafts_DraftAttachmentRealmRealmProxy.insert(realm, (pl.wp.pocztao2.data.model.realm.drafts.DraftAttachmentRealm) object, cache);
            } else if (clazz.equals(pl.wp.pocztao2.data.model.realm.conversations.MailingInfoRealm.class)) {
                pl_wp_pocztao2_data_model_realm_conversations_MailingInfoRealmRealmProxy.insert(realm, (pl.wp.pocztao2.data.model.realm.conversations.MailingInfoRealm) object, cache);
            } else if (clazz.equals(pl.wp.pocztao2.data.model.realm.conversations.ConversationRealm.class)) {
                pl_wp_pocztao2_data_model_realm_conversations_ConversationRealmRealmProxy.insert(realm, (pl.wp.pocztao2.data.model.realm.conversations.ConversationRealm) object, cache);
            } else if (clazz.equals(pl.wp.pocztao2.data.model.realm.attachments.AttachmentRealm.class)) {
                pl_wp_pocztao2_data_model_realm_attachments_AttachmentRealmRealmProxy.insert(realm, (pl.wp.pocztao2.data.model.realm.attachments.AttachmentRealm) object, cache);
            } else if (clazz.equals(pl.wp.pocztao2.data.model.realm.SegregatorRealm.class)) {
                pl_wp_pocztao2_data_model_realm_SegregatorRealmRealmProxy.insert(realm, (pl.wp.pocztao2.data.model.realm.SegregatorRealm) object, cache);
            } else if (clazz.equals(pl.wp.pocztao2.data.model.realm.MessageParticipantRealm.class)) {
                pl_wp_pocztao2_data_model_realm_MessageParticipantRealmRealmProxy.insert(realm, (pl.wp.pocztao2.data.model.realm.MessageParticipantRealm) object, cache);
            } else if (clazz.equals(pl.wp.pocztao2.data.model.realm.ETagRealm.class)) {
                pl_wp_pocztao2_data_model_realm_ETagRealmRealmProxy.insert(realm, (pl.wp.pocztao2.data.model.realm.ETagRealm) object, cache);
            } else if (clazz.equals(pl.wp.pocztao2.data.model.realm.DownloadedFileRegister.class)) {
                pl_wp_pocztao2_data_model_realm_DownloadedFileRegisterRealmProxy.insert(realm, (pl.wp.pocztao2.data.model.realm.DownloadedFileRegister) object, cache);
            } else {
                throw getMissingProxyClassException(clazz);
            }
            // With a single-element collection the iterator is now exhausted and the method
            // returns, so the bulk overloads are never called with an empty iterator.
            if (!iterator.hasNext()) {
                return;
            }
            // The remaining elements are handed over as an iterator rather than one by one. The
            // class was already matched in the first chain, so an unknown class has thrown there
            // before this chain runs.
            if (clazz.equals(pl.wp.pocztao2.data.model.realm.profile.UserBirthdateRealm.class)) {
                pl_wp_pocztao2_data_model_realm_profile_UserBirthdateRealmRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(pl.wp.pocztao2.data.model.realm.profile.SignatureRealm.class)) {
                pl_wp_pocztao2_data_model_realm_profile_SignatureRealmRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(pl.wp.pocztao2.data.model.realm.profile.AutoResponderRealm.class)) {
                pl_wp_pocztao2_data_model_realm_profile_AutoResponderRealmRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(pl.wp.pocztao2.data.model.realm.profile.AliasRealm.class)) {
                pl_wp_pocztao2_data_model_realm_profile_AliasRealmRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(pl.wp.pocztao2.data.model.realm.messages.SpamInfoRealm.class)) {
                pl_wp_pocztao2_data_model_realm_messages_SpamInfoRealmRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(pl.wp.pocztao2.data.model.realm.messages.MessageRealm.class)) {
                pl_wp_pocztao2_data_model_realm_messages_MessageRealmRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(pl.wp.pocztao2.data.model.realm.messages.MessageAttributesRealm.class)) {
                pl_wp_pocztao2_data_model_realm_messages_MessageAttributesRealmRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(pl.wp.pocztao2.data.model.realm.messages.FlagsRealm.class)) {
                pl_wp_pocztao2_data_model_realm_messages_FlagsRealmRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(pl.wp.pocztao2.data.model.realm.highlights.InvoiceHighlightRealm.class)) {
                pl_wp_pocztao2_data_model_realm_highlights_InvoiceHighlightRealmRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(pl.wp.pocztao2.data.model.realm.highlights.HighlightsCollectionRealm.class)) {
                pl_wp_pocztao2_data_model_realm_highlights_HighlightsCollectionRealmRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(pl.wp.pocztao2.data.model.realm.highlights.DeliveryHighlightRealm.class)) {
                pl_wp_pocztao2_data_model_realm_highlights_DeliveryHighlightRealmRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(pl.wp.pocztao2.data.model.realm.drafts.UserActionsStateRealm.class)) {
                pl_wp_pocztao2_data_model_realm_drafts_UserActionsStateRealmRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(pl.wp.pocztao2.data.model.realm.drafts.LocalFileRealm.class)) {
                pl_wp_pocztao2_data_model_realm_drafts_LocalFileRealmRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(pl.wp.pocztao2.data.model.realm.drafts.DraftStateRealm.class)) {
                pl_wp_pocztao2_data_model_realm_drafts_DraftStateRealmRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(pl.wp.pocztao2.data.model.realm.drafts.DraftQuotePropertiesRealm.class)) {
                pl_wp_pocztao2_data_model_realm_drafts_DraftQuotePropertiesRealmRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(pl.wp.pocztao2.data.model.realm.drafts.DraftAttributesRealm.class)) {
                pl_wp_pocztao2_data_model_realm_drafts_DraftAttributesRealmRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(pl.wp.pocztao2.data.model.realm.drafts.DraftAttachmentUserActionStateRealm.class)) {
                pl_wp_pocztao2_data_model_realm_drafts_DraftAttachmentUserActionStateRealmRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(pl.wp.pocztao2.data.model.realm.drafts.DraftAttachmentUploadInfoRealm.class)) {
                pl_wp_pocztao2_data_model_realm_drafts_DraftAttachmentUploadInfoRealmRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(pl.wp.pocztao2.data.model.realm.drafts.DraftAttachmentStateRealm.class)) {
                pl_wp_pocztao2_data_model_realm_drafts_DraftAttachmentStateRealmRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(pl.wp.pocztao2.data.model.realm.drafts.DraftAttachmentRealm.class)) {
                pl_wp_pocztao2_data_model_realm_drafts_DraftAttachmentRealmRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(pl.wp.pocztao2.data.model.realm.conversations.MailingInfoRealm.class)) {
                pl_wp_pocztao2_data_model_realm_conversations_MailingInfoRealmRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(pl.wp.pocztao2.data.model.realm.conversations.ConversationRealm.class)) {
                pl_wp_pocztao2_data_model_realm_conversations_ConversationRealmRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(pl.wp.pocztao2.data.model.realm.attachments.AttachmentRealm.class)) {
                pl_wp_pocztao2_data_model_realm_attachments_AttachmentRealmRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(pl.wp.pocztao2.data.model.realm.SegregatorRealm.class)) {
                pl_wp_pocztao2_data_model_realm_SegregatorRealmRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(pl.wp.pocztao2.data.model.realm.MessageParticipantRealm.class)) {
                pl_wp_pocztao2_data_model_realm_MessageParticipantRealmRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(pl.wp.pocztao2.data.model.realm.ETagRealm.class)) {
                pl_wp_pocztao2_data_model_realm_ETagRealmRealmProxy.insert(realm, iterator, cache);
            } else if (clazz.equals(pl.wp.pocztao2.data.model.realm.DownloadedFileRegister.class)) {
                pl_wp_pocztao2_data_model_realm_DownloadedFileRegisterRealmProxy.insert(realm, iterator, cache);
            } else {
                throw getMissingProxyClassException(clazz);
            }
        }
    }

    /**
     * Single-object insert-or-update, structured like insert but calling each companion's
     * insertOrUpdate. It returns that call's long and passes the shared cache through.
     */
    @Override
    public long insertOrUpdate(Realm realm, RealmModel object, Map<RealmModel, Long> cache) {
        // This cast is correct because obj and clazz always are the same class
        Class<RealmModel> clazz = (Class<RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

        // MessageRealm, ConversationRealm, SegregatorRealm, UserBirthdateRealm and
        // DownloadedFileRegister are the classes hasPrimaryKeyImpl marks as keyed; the other
        // branches forward in exactly the same way.
        if (clazz.equals(pl.wp.pocztao2.data.model.realm.profile.UserBirthdateRealm.class)) {
            return pl_wp_pocztao2_data_model_realm_profile_UserBirthdateRealmRealmProxy.insertOrUpdate(realm, (pl.wp.pocztao2.data.model.realm.profile.UserBirthdateRealm) object, cache);
        } else if (clazz.equals(pl.wp.pocztao2.data.model.realm.profile.SignatureRealm.class)) {
            return pl_wp_pocztao2_data_model_realm_profile_SignatureRealmRealmProxy.insertOrUpdate(realm, (pl.wp.pocztao2.data.model.realm.profile.SignatureRealm) object, cache);
        } else if (clazz.equals(pl.wp.pocztao2.data.model.realm.profile.AutoResponderRealm.class)) {
            return pl_wp_pocztao2_data_model_realm_profile_AutoResponderRealmRealmProxy.insertOrUpdate(realm, (pl.wp.pocztao2.data.model.realm.profile.AutoResponderRealm) object, cache);
        } else if (clazz.equals(pl.wp.pocztao2.data.model.realm.profile.AliasRealm.class)) {
            return pl_wp_pocztao2_data_model_realm_profile_AliasRealmRealmProxy.insertOrUpdate(realm, (pl.wp.pocztao2.data.model.realm.profile.AliasRealm) object, cache);
        } else if (clazz.equals(pl.wp.pocztao2.data.model.realm.messages.SpamInfoRealm.class)) {
            return pl_wp_pocztao2_data_model_realm_messages_SpamInfoRealmRealmProxy.insertOrUpdate(realm, (pl.wp.pocztao2.data.model.realm.messages.SpamInfoRealm) object, cache);
        } else if (clazz.equals(pl.wp.pocztao2.data.model.realm.messages.MessageRealm.class)) {
            return pl_wp_pocztao2_data_model_realm_messages_MessageRealmRealmProxy.insertOrUpdate(realm, (pl.wp.pocztao2.data.model.realm.messages.MessageRealm) object, cache);
        } else if (clazz.equals(pl.wp.pocztao2.data.model.realm.messages.MessageAttributesRealm.class)) {
            return pl_wp_pocztao2_data_model_realm_messages_MessageAttributesRealmRealmProxy.insertOrUpdate(realm, (pl.wp.pocztao2.data.model.realm.messages.MessageAttributesRealm) object, cache);
        } else if (clazz.equals(pl.wp.pocztao2.data.model.realm.messages.FlagsRealm.class)) {
            return pl_wp_pocztao2_data_model_realm_messages_FlagsRealmRealmProxy.insertOrUpdate(realm, (pl.wp.pocztao2.data.model.realm.messages.FlagsRealm) object, cache);
        } else if (clazz.equals(pl.wp.pocztao2.data.model.realm.highlights.InvoiceHighlightRealm.class)) {
            return pl_wp_pocztao2_data_model_realm_highlights_InvoiceHighlightRealmRealmProxy.insertOrUpdate(realm, (pl.wp.pocztao2.data.model.realm.highlights.InvoiceHighlightRealm) object, cache);
        } else if (clazz.equals(pl.wp.pocztao2.data.model.realm.highlights.HighlightsCollectionRealm.class)) {
            return pl_wp_pocztao2_data_model_realm_highlights_HighlightsCollectionRealmRealmProxy.insertOrUpdate(realm, (pl.wp.pocztao2.data.model.realm.highlights.HighlightsCollectionRealm) object, cache);
        } else if (clazz.equals(pl.wp.pocztao2.data.model.realm.highlights.DeliveryHighlightRealm.class)) {
            return pl_wp_pocztao2_data_model_realm_highlights_DeliveryHighlightRealmRealmProxy.insertOrUpdate(realm, (pl.wp.pocztao2.data.model.realm.highlights.DeliveryHighlightRealm) object, cache);
        } else if (clazz.equals(pl.wp.pocztao2.data.model.realm.drafts.UserActionsStateRealm.class)) {
            return pl_wp_pocztao2_data_model_realm_drafts_UserActionsStateRealmRealmProxy.insertOrUpdate(realm, (pl.wp.pocztao2.data.model.realm.drafts.UserActionsStateRealm) object, cache);
        } else if (clazz.equals(pl.wp.pocztao2.data.model.realm.drafts.LocalFileRealm.class)) {
            return pl_wp_pocztao2_data_model_realm_drafts_LocalFileRealmRealmProxy.insertOrUpdate(realm, (pl.wp.pocztao2.data.model.realm.drafts.LocalFileRealm) object, cache);
        } else if (clazz.equals(pl.wp.pocztao2.data.model.realm.drafts.DraftStateRealm.class)) {
            return pl_wp_pocztao2_data_model_realm_drafts_DraftStateRealmRealmProxy.insertOrUpdate(realm, (pl.wp.pocztao2.data.model.realm.drafts.DraftStateRealm) object, cache);
        } else if (clazz.equals(pl.wp.pocztao2.data.model.realm.drafts.DraftQuotePropertiesRealm.class)) {
            return pl_wp_pocztao2_data_model_realm_drafts_DraftQuotePropertiesRealmRealmProxy.insertOrUpdate(realm, (pl.wp.pocztao2.data.model.realm.drafts.DraftQuotePropertiesRealm) object, cache);
        } else if (clazz.equals(pl.wp.pocztao2.data.model.realm.drafts.DraftAttributesRealm.class)) {
            return pl_wp_pocztao2_data_model_realm_drafts_DraftAttributesRealmRealmProxy.insertOrUpdate(realm, (pl.wp.pocztao2.data.model.realm.drafts.DraftAttributesRealm) object, cache);
        } else if (clazz.equals(pl.wp.pocztao2.data.model.realm.drafts.DraftAttachmentUserActionStateRealm.class)) {
            return pl_wp_pocztao2_data_model_realm_drafts_DraftAttachmentUserActionStateRealmRealmProxy.insertOrUpdate(realm, (pl.wp.pocztao2.data.model.realm.drafts.DraftAttachmentUserActionStateRealm) object, cache);
        } else if (clazz.equals(pl.wp.pocztao2.data.model.realm.drafts.DraftAttachmentUploadInfoRealm.class)) {
            return pl_wp_pocztao2_data_model_realm_drafts_DraftAttachmentUploadInfoRealmRealmProxy.insertOrUpdate(realm, (pl.wp.pocztao2.data.model.realm.drafts.DraftAttachmentUploadInfoRealm) object, cache);
        } else if (clazz.equals(pl.wp.pocztao2.data.model.realm.drafts.DraftAttachmentStateRealm.class)) {
            return pl_wp_pocztao2_data_model_realm_drafts_DraftAttachmentStateRealmRealmProxy.insertOrUpdate(realm, (pl.wp.pocztao2.data.model.realm.drafts.DraftAttachmentStateRealm) object, cache);
        } else if (clazz.equals(pl.wp.pocztao2.data.model.realm.drafts.DraftAttachmentRealm.class)) {
            return pl_wp_pocztao2_data_model_realm_drafts_DraftAttachmentRealmRealmProxy.insertOrUpdate(realm, (pl.wp.pocztao2.data.model.realm.drafts.DraftAttachmentRealm) object, cache);
        } else if (clazz.equals(pl.wp.pocztao2.data.model.realm.conversations.MailingInfoRealm.class)) {
            return pl_wp_pocztao2_data_model_realm_conversations_MailingInfoRealmRealmProxy.insertOrUpdate(realm, (pl.wp.pocztao2.data.model.realm.conversations.MailingInfoRealm) object, cache);
        } else if (clazz.equals(pl.wp.pocztao2.data.model.realm.conversations.ConversationRealm.class)) {
            return pl_wp_pocztao2_data_model_realm_conversations_ConversationRealmRealmProxy.insertOrUpdate(realm, (pl.wp.pocztao2.data.model.realm.conversations.ConversationRealm) object, cache);
        } else if (clazz.equals(pl.wp.pocztao2.data.model.realm.attachments.AttachmentRealm.class)) {
            return pl_wp_pocztao2_data_model_realm_attachments_AttachmentRealmRealmProxy.insertOrUpdate(realm, (pl.wp.pocztao2.data.model.realm.attachments.AttachmentRealm) object, cache);
        } else if (clazz.equals(pl.wp.pocztao2.data.model.realm.SegregatorRealm.class)) {
            return pl_wp_pocztao2_data_model_realm_SegregatorRealmRealmProxy.insertOrUpdate(realm, (pl.wp.pocztao2.data.model.realm.SegregatorRealm) object, cache);
        } else if (clazz.equals(pl.wp.pocztao2.data.model.realm.MessageParticipantRealm.class)) {
            return pl_wp_pocztao2_data_model_realm_MessageParticipantRealmRealmProxy.insertOrUpdate(realm, (pl.wp.pocztao2.data.model.realm.MessageParticipantRealm) object, cache);
        } else if (clazz.equals(pl.wp.pocztao2.data.model.realm.ETagRealm.class)) {
            return pl_wp_pocztao2_data_model_realm_ETagRealmRealmProxy.insertOrUpdate(realm, (pl.wp.pocztao2.data.model.realm.ETagRealm) object, cache);
        } else if (clazz.equals(pl.wp.pocztao2.data.model.realm.DownloadedFileRegister.class)) {
            return pl_wp_pocztao2_data_model_realm_DownloadedFileRegisterRealmProxy.insertOrUpdate(realm, (pl.wp.pocztao2.data.model.realm.DownloadedFileRegister) object, cache);
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Collection insert-or-update with the same two-phase flow as the collection insert: the first
     * element resolves the class and is written alone, then the remaining iterator goes to that
     * class's companion. The collection is treated as having a single class, just as in insert.
     */
    @Override
    public void insertOrUpdate(Realm realm, Collection<? extends RealmModel> objects) {
        Iterator<? extends RealmModel> iterator = objects.iterator();
        RealmModel object = null;
        // The cache is sized to objects.size() and shared by the first write and the bulk write.
        Map<RealmModel, Long> cache = new HashMap<RealmModel, Long>(objects.size());
        // An empty collection returns without writing anything, as in insert.
        if (iterator.hasNext()) {
            // The first element alone decides the class; a null first element throws
            // NullPointerException during resolution.
            object = iterator.next();
            // This cast is correct because obj and clazz always are the same class
            Class<RealmModel> clazz = (Class<RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

            // The single-object insertOrUpdate for the first element runs before the iterator is
            // handed on, so its cache entry exists when the rest are processed.
            if (clazz.equals(pl.wp.pocztao2.data.model.realm.profile.UserBirthdateRealm.class)) {
                pl_wp_pocztao2_data_model_realm_profile_UserBirthdateRealmRealmProxy.insertOrUpdate(realm, (pl.wp.pocztao2.data.model.realm.profile.UserBirthdateRealm) object, cache);
            } else if (clazz.equals(pl.wp.pocztao2.data.model.realm.profile.SignatureRealm.class)) {
                pl_wp_pocztao2_data_model_realm_profile_SignatureRealmRealmProxy.insertOrUpdate(realm, (pl.wp.pocztao2.data.model.realm.profile.SignatureRealm) object, cache);
            } else if (clazz.equals(pl.wp.pocztao2.data.model.realm.profile.AutoResponderRealm.class)) {
                pl_wp_pocztao2_data_model_realm_profile_AutoResponderRealmRealmProxy.insertOrUpdate(realm, (pl.wp.pocztao2.data.model.realm.profile.AutoResponderRealm) object, cache);
            } else if (clazz.equals(pl.wp.pocztao2.data.model.realm.profile.AliasRealm.class)) {
                pl_wp_pocztao2_data_model_realm_profile_AliasRealmRealmProxy.insertOrUpdate(realm, (pl.wp.pocztao2.data.model.realm.profile.AliasRealm) object, cache);
            } else if (clazz.equals(pl.wp.pocztao2.data.model.realm.messages.SpamInfoRealm.class)) {
                pl_wp_pocztao2_data_model_realm_messages_SpamInfoRealmRealmProxy.insertOrUpdate(realm, (pl.wp.pocztao2.data.model.realm.messages.SpamInfoRealm) object, cache);
            } else if (clazz.equals(pl.wp.pocztao2.data.model.realm.messages.MessageRealm.class)) {
                pl_wp_pocztao2_data_model_realm_messages_MessageRealmRealmProxy.insertOrUpdate(realm, (pl.wp.pocztao2.data.model.realm.messages.MessageRealm) object, cache);
            } else if (clazz.equals(pl.wp.pocztao2.data.model.realm.messages.MessageAttributesRealm.class)) {
                pl_wp_pocztao2_data_model_realm_messages_MessageAttributesRealmRealmProxy.insertOrUpdate(realm, (pl.wp.pocztao2.data.model.realm.messages.MessageAttributesRealm) object, cache);
            } else if (clazz.equals(pl.wp.pocztao2.data.model.realm.messages.FlagsRealm.class)) {
                pl_wp_pocztao2_data_model_realm_messages_FlagsRealmRealmProxy.insertOrUpdate(realm, (pl.wp.pocztao2.data.model.realm.messages.FlagsRealm) object, cache);
            } else if (clazz.equals(pl.wp.pocztao2.data.model.realm.highlights.InvoiceHighlightRealm.class)) {
                pl_wp_pocztao2_data_model_realm_highlights_InvoiceHighlightRealmRealmProxy.insertOrUpdate(realm, (pl.wp.pocztao2.data.model.realm.highlights.InvoiceHighlightRealm) object, cache);
            } else if (clazz.equals(pl.wp.pocztao2.data.model.realm.highlights.HighlightsCollectionRealm.class)) {
                pl_wp_pocztao2_data_model_realm_highlights_HighlightsCollectionRealmRealmProxy.insertOrUpdate(realm, (pl.wp.pocztao2.data.model.realm.highlights.HighlightsCollectionRealm) object, cache);
            } else if (clazz.equals(pl.wp.pocztao2.data.model.realm.highlights.DeliveryHighlightRealm.class)) {
                pl_wp_pocztao2_data_model_realm_highlights_DeliveryHighlightRealmRealmProxy.insertOrUpdate(realm, (pl.wp.pocztao2.data.model.realm.highlights.DeliveryHighlightRealm) object, cache);
            } else if (clazz.equals(pl.wp.pocztao2.data.model.realm.drafts.UserActionsStateRealm.class)) {
                pl_wp_pocztao2_data_model_realm_drafts_UserActionsStateRealmRealmProxy.insertOrUpdate(realm, (pl.wp.pocztao2.data.model.realm.drafts.UserActionsStateRealm) object, cache);
            } else if (clazz.equals(pl.wp.pocztao2.data.model.realm.drafts.LocalFileRealm.class)) {
                pl_wp_pocztao2_data_model_realm_drafts_LocalFileRealmRealmProxy.insertOrUpdate(realm, (pl.wp.pocztao2.data.model.realm.drafts.LocalFileRealm) object, cache);
            } else if (clazz.equals(pl.wp.pocztao2.data.model.realm.drafts.DraftStateRealm.class)) {
                pl_wp_pocztao2_data_model_realm_drafts_DraftStateRealmRealmProxy.insertOrUpdate(realm, (pl.wp.pocztao2.data.model.realm.drafts.DraftStateRealm) object, cache);
            } else if (clazz.equals(pl.wp.pocztao2.data.model.realm.drafts.DraftQuotePropertiesRealm.class)) {
                pl_wp_pocztao2_data_model_realm_drafts_DraftQuotePropertiesRealmRealmProxy.insertOrUpdate(realm, (pl.wp.pocztao2.data.model.realm.drafts.DraftQuotePropertiesRealm) object, cache);
            } else if (clazz.equals(pl.wp.pocztao2.data.model.realm.drafts.DraftAttributesRealm.class)) {
                pl_wp_pocztao2_data_model_realm_drafts_DraftAttributesRealmRealmProxy.insertOrUpdate(realm, (pl.wp.pocztao2.data.model.realm.drafts.DraftAttributesRealm) object, cache);
            } else if (clazz.equals(pl.wp.pocztao2.data.model.realm.drafts.DraftAttachmentUserActionStateRealm.class)) {
                pl_wp_pocztao2_data_model_realm_drafts_DraftAttachmentUserActionStateRealmRealmProxy.insertOrUpdate(realm, (pl.wp.pocztao2.data.model.realm.drafts.DraftAttachmentUserActionStateRealm) object, cache);
            } else if (clazz.equals(pl.wp.pocztao2.data.model.realm.drafts.DraftAttachmentUploadInfoRealm.class)) {
                pl_wp_pocztao2_data_model_realm_drafts_DraftAttachmentUploadInfoRealmRealmProxy.insertOrUpdate(realm, (pl.wp.pocztao2.data.model.realm.drafts.DraftAttachmentUploadInfoRealm) object, cache);
            } else if (clazz.equals(pl.wp.pocztao2.data.model.realm.drafts.DraftAttachmentStateRealm.class)) {
                pl_wp_pocztao2_data_model_realm_drafts_DraftAttachmentStateRealmRealmProxy.insertOrUpdate(realm, (pl.wp.pocztao2.data.model.realm.drafts.DraftAttachmentStateRealm) object, cache);
            } else if (clazz.equals(pl.wp.pocztao2.data.model.realm.drafts.DraftAttachmentRealm.class)) {
                pl_wp_pocztao2_data_model_realm_drafts_DraftAttachmentRealmRealmProxy.insertOrUpdate(realm, (pl.wp.pocztao2.data.model.realm.drafts.DraftAttachmentRealm) object, cache);
            } else if (clazz.equals(pl.wp.pocztao2.data.model.realm.conversations.MailingInfoRealm.class)) {
                pl_wp_pocztao2_data_model_realm_conversations_MailingInfoRealmRealmProxy.insertOrUpdate(realm, (pl.wp.pocztao2.data.model.realm.conversations.MailingInfoRealm) object, cache);
            } else if (clazz.equals(pl.wp.pocztao2.data.model.realm.conversations.ConversationRealm.class)) {
                pl_wp_pocztao2_data_model_realm_conversations_ConversationRealmRealmProxy.insertOrUpdate(realm, (pl.wp.pocztao2.data.model.realm.conversations.ConversationRealm) object, cache);
            } else if (clazz.equals(pl.wp.pocztao2.data.model.realm.attachments.AttachmentRealm.class)) {
                pl_wp_pocztao2_data_model_realm_attachments_AttachmentRealmRealmProxy.insertOrUpdate(realm, (pl.wp.pocztao2.data.model.realm.attachments.AttachmentRealm) object, cache);
            } else if (clazz.equals(pl.wp.pocztao2.data.model.realm.SegregatorRealm.class)) {
                pl_wp_pocztao2_data_model_realm_SegregatorRealmRealmProxy.insertOrUpdate(realm, (pl.wp.pocztao2.data.model.realm.SegregatorRealm) object, cache);
            } else if (clazz.equals(pl.wp.pocztao2.data.model.realm.MessageParticipantRealm.class)) {
                pl_wp_pocztao2_data_model_realm_MessageParticipantRealmRealmProxy.insertOrUpdate(realm, (pl.wp.pocztao2.data.model.realm.MessageParticipantRealm) object, cache);
            } else if (clazz.equals(pl.wp.pocztao2.data.model.realm.ETagRealm.class)) {
                pl_wp_pocztao2_data_model_realm_ETagRealmRealmProxy.insertOrUpdate(realm, (pl.wp.pocztao2.data.model.realm.ETagRealm) object, cache);
            } else if (clazz.equals(pl.wp.pocztao2.data.model.realm.DownloadedFileRegister.class)) {
                pl_wp_pocztao2_data_model_realm_DownloadedFileRegisterRealmProxy.insertOrUpdate(realm, (pl.wp.pocztao2.data.model.realm.DownloadedFileRegister) object, cache);
            } else {
                throw getMissingProxyClassException(clazz);
            }
            // Returning here keeps a one-element collection from reaching the bulk overload with
            // nothing left to read.
            if (!iterator.hasNext()) {
                return;
            }
            // The bulk chain mirrors the first one. Any class reaching it has already matched
            // there, since an unknown class throws in the first chain.
            if (clazz.equals(pl.wp.pocztao2.data.model.realm.profile.UserBirthdateRealm.class)) {
                pl_wp_pocztao2_data_model_realm_profile_UserBirthdateRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(pl.wp.pocztao2.data.model.realm.profile.SignatureRealm.class)) {
                pl_wp_pocztao2_data_model_realm_profile_SignatureRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(pl.wp.pocztao2.data.model.realm.profile.AutoResponderRealm.class)) {
                pl_wp_pocztao2_data_model_realm_profile_AutoResponderRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(pl.wp.pocztao2.data.model.realm.profile.AliasRealm.class)) {
                pl_wp_pocztao2_data_model_realm_profile_AliasRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(pl.wp.pocztao2.data.model.realm.messages.SpamInfoRealm.class)) {
                pl_wp_pocztao2_data_model_realm_messages_SpamInfoRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(pl.wp.pocztao2.data.model.realm.messages.MessageRealm.class)) {
                pl_wp_pocztao2_data_model_realm_messages_MessageRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(pl.wp.pocztao2.data.model.realm.messages.MessageAttributesRealm.class)) {
                pl_wp_pocztao2_data_model_realm_messages_MessageAttributesRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(pl.wp.pocztao2.data.model.realm.messages.FlagsRealm.class)) {
                pl_wp_pocztao2_data_model_realm_messages_FlagsRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(pl.wp.pocztao2.data.model.realm.highlights.InvoiceHighlightRealm.class)) {
                pl_wp_pocztao2_data_model_realm_highlights_InvoiceHighlightRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(pl.wp.pocztao2.data.model.realm.highlights.HighlightsCollectionRealm.class)) {
                pl_wp_pocztao2_data_model_realm_highlights_HighlightsCollectionRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(pl.wp.pocztao2.data.model.realm.highlights.DeliveryHighlightRealm.class)) {
                pl_wp_pocztao2_data_model_realm_highlights_DeliveryHighlightRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(pl.wp.pocztao2.data.model.realm.drafts.UserActionsStateRealm.class)) {
                pl_wp_pocztao2_data_model_realm_drafts_UserActionsStateRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(pl.wp.pocztao2.data.model.realm.drafts.LocalFileRealm.class)) {
                pl_wp_pocztao2_data_model_realm_drafts_LocalFileRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(pl.wp.pocztao2.data.model.realm.drafts.DraftStateRealm.class)) {
                pl_wp_pocztao2_data_model_realm_drafts_DraftStateRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(pl.wp.pocztao2.data.model.realm.drafts.DraftQuotePropertiesRealm.class)) {
                pl_wp_pocztao2_data_model_realm_drafts_DraftQuotePropertiesRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(pl.wp.pocztao2.data.model.realm.drafts.DraftAttributesRealm.class)) {
                pl_wp_pocztao2_data_model_realm_drafts_DraftAttributesRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(pl.wp.pocztao2.data.model.realm.drafts.DraftAttachmentUserActionStateRealm.class)) {
                pl_wp_pocztao2_data_model_realm_drafts_DraftAttachmentUserActionStateRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(pl.wp.pocztao2.data.model.realm.drafts.DraftAttachmentUploadInfoRealm.class)) {
                pl_wp_pocztao2_data_model_realm_drafts_DraftAttachmentUploadInfoRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(pl.wp.pocztao2.data.model.realm.drafts.DraftAttachmentStateRealm.class)) {
                pl_wp_pocztao2_data_model_realm_drafts_DraftAttachmentStateRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(pl.wp.pocztao2.data.model.realm.drafts.DraftAttachmentRealm.class)) {
                pl_wp_pocztao2_data_model_realm_drafts_DraftAttachmentRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(pl.wp.pocztao2.data.model.realm.conversations.MailingInfoRealm.class)) {
                pl_wp_pocztao2_data_model_realm_conversations_MailingInfoRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(pl.wp.pocztao2.data.model.realm.conversations.ConversationRealm.class)) {
                pl_wp_pocztao2_data_model_realm_conversations_ConversationRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(pl.wp.pocztao2.data.model.realm.attachments.AttachmentRealm.class)) {
                pl_wp_pocztao2_data_model_realm_attachments_AttachmentRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(pl.wp.pocztao2.data.model.realm.SegregatorRealm.class)) {
                pl_wp_pocztao2_data_model_realm_SegregatorRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(pl.wp.pocztao2.data.model.realm.MessageParticipantRealm.class)) {
                pl_wp_pocztao2_data_model_realm_MessageParticipantRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(pl.wp.pocztao2.data.model.realm.ETagRealm.class)) {
                pl_wp_pocztao2_data_model_realm_ETagRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else if (clazz.equals(pl.wp.pocztao2.data.model.realm.DownloadedFileRegister.class)) {
                pl_wp_pocztao2_data_model_realm_DownloadedFileRegisterRealmProxy.insertOrUpdate(realm, iterator, cache);
            } else {
                throw getMissingProxyClassException(clazz);
            }
        }
    }

    /**
     * Reports whether a class has a primary key. Exactly five classes qualify: UserBirthdateRealm,
     * MessageRealm, ConversationRealm, SegregatorRealm and DownloadedFileRegister. Every other
     * class, including ones outside the module, gets false rather than an exception, unlike the
     * other lookups here.
     */
    @Override
    public boolean hasPrimaryKeyImpl(Class<? extends RealmModel> clazz) {
        // isAssignableFrom also accepts subclasses, so a managed MessageRealm proxy class returns
        // true just like MessageRealm.class. AliasRealm.class matches none of the five and returns
        // false. Adding a primary key to a model class requires adding it to this list.
        return pl.wp.pocztao2.data.model.realm.profile.UserBirthdateRealm.class.isAssignableFrom(clazz)
                || pl.wp.pocztao2.data.model.realm.messages.MessageRealm.class.isAssignableFrom(clazz)
                || pl.wp.pocztao2.data.model.realm.conversations.ConversationRealm.class.isAssignableFrom(clazz)
                || pl.wp.pocztao2.data.model.realm.SegregatorRealm.class.isAssignableFrom(clazz)
                || pl.wp.pocztao2.data.model.realm.DownloadedFileRegister.class.isAssignableFrom(clazz);
    }

    /**
     * Reports whether a class is embedded; all 27 known classes return false, matching
     * updateEmbeddedObject, which rejects every one of them. Unlike hasPrimaryKeyImpl, an unknown
     * class throws rather than returning false.
     */
    @Override
    public boolean isEmbedded(Class<? extends RealmModel> clazz) {
        // Comparison is by exact class, so a proxy subclass passed here is treated as unknown and
        // throws, even though its model class would return false.
        if (clazz.equals(pl.wp.pocztao2.data.model.realm.profile.UserBirthdateRealm.class)) {
            return false;
        } else if (clazz.equals(pl.wp.pocztao2.data.model.realm.profile.SignatureRealm.class)) {
            return false;
        } else if (clazz.equals(pl.wp.pocztao2.data.model.realm.profile.AutoResponderRealm.class)) {
            return false;
        } else if (clazz.equals(pl.wp.pocztao2.data.model.realm.profile.AliasRealm.class)) {
            return false;
        } else if (clazz.equals(pl.wp.pocztao2.data.model.realm.messages.SpamInfoRealm.class)) {
            return false;
        } else if (clazz.equals(pl.wp.pocztao2.data.model.realm.messages.MessageRealm.class)) {
            return false;
        } else if (clazz.equals(pl.wp.pocztao2.data.model.realm.messages.MessageAttributesRealm.class)) {
            return false;
        } else if (clazz.equals(pl.wp.pocztao2.data.model.realm.messages.FlagsRealm.class)) {
            return false;
        } else if (clazz.equals(pl.wp.pocztao2.data.model.realm.highlights.InvoiceHighlightRealm.class)) {
            return false;
        } else if (clazz.equals(pl.wp.pocztao2.data.model.realm.highlights.HighlightsCollectionRealm.class)) {
            return false;
        } else if (clazz.equals(pl.wp.pocztao2.data.model.realm.highlights.DeliveryHighlightRealm.class)) {
            return false;
        } else if (clazz.equals(pl.wp.pocztao2.data.model.realm.drafts.UserActionsStateRealm.class)) {
            return false;
        } else if (clazz.equals(pl.wp.pocztao2.data.model.realm.drafts.LocalFileRealm.class)) {
            return false;
        } else if (clazz.equals(pl.wp.pocztao2.data.model.realm.drafts.DraftStateRealm.class)) {
            return false;
        } else if (clazz.equals(pl.wp.pocztao2.data.model.realm.drafts.DraftQuotePropertiesRealm.class)) {
            return false;
        } else if (clazz.equals(pl.wp.pocztao2.data.model.realm.drafts.DraftAttributesRealm.class)) {
            return false;
        } else if (clazz.equals(pl.wp.pocztao2.data.model.realm.drafts.DraftAttachmentUserActionStateRealm.class)) {
            return false;
        } else if (clazz.equals(pl.wp.pocztao2.data.model.realm.drafts.DraftAttachmentUploadInfoRealm.class)) {
            return false;
        } else if (clazz.equals(pl.wp.pocztao2.data.model.realm.drafts.DraftAttachmentStateRealm.class)) {
            return false;
        } else if (clazz.equals(pl.wp.pocztao2.data.model.realm.drafts.DraftAttachmentRealm.class)) {
            return false;
        } else if (clazz.equals(pl.wp.pocztao2.data.model.realm.conversations.MailingInfoRealm.class)) {
            return false;
        } else if (clazz.equals(pl.wp.pocztao2.data.model.realm.conversations.ConversationRealm.class)) {
            return false;
        } else if (clazz.equals(pl.wp.pocztao2.data.model.realm.attachments.AttachmentRealm.class)) {
            return false;
        } else if (clazz.equals(pl.wp.pocztao2.data.model.realm.SegregatorRealm.class)) {
            return false;
        } else if (clazz.equals(pl.wp.pocztao2.data.model.realm.MessageParticipantRealm.class)) {
            return false;
        } else if (clazz.equals(pl.wp.pocztao2.data.model.realm.ETagRealm.class)) {
            return false;
        } else if (clazz.equals(pl.wp.pocztao2.data.model.realm.DownloadedFileRegister.class)) {
            return false;
        } else {
            // Unknown classes, including proxy subclasses, end here with the missing-proxy
            // exception.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * A constant true with no dependence on any argument or state.
     */
    @Override
    public boolean transformerApplied() {
        return true;
    }

    /**
     * Creates a managed object for a row by building the matching companion instance while the
     * object context holds this realm, row, column info, default-value flag and excluded fields.
     * The context is filled before construction and cleared in finally, so it carries these values
     * only for the duration of this call.
     */
    @Override
    public <E extends RealmModel> E newInstance(Class<E> clazz, Object baseRealm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
        // The context object is fetched once and used for both set and clear, so exactly the
        // object that was filled is the one cleared.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The try starts before set, so clear runs even if set, checkClass, a cast or a
        // constructor throws.
        try {
            // baseRealm arrives as Object and is cast to BaseRealm here. Any other type throws
            // ClassCastException inside the try, and clear still runs afterwards.
            objectContext.set((BaseRealm) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
            // The class check runs after the context is set, so when it fails, the finally block
            // is what empties the context again.
            checkClass(clazz);

            // Exact equals against the model class: callers pass the model class, never a proxy
            // class. The new companion instance is returned through clazz.cast, which throws
            // ClassCastException if the companion is not a subtype of clazz.
            if (clazz.equals(pl.wp.pocztao2.data.model.realm.profile.UserBirthdateRealm.class)) {
                return clazz.cast(new pl_wp_pocztao2_data_model_realm_profile_UserBirthdateRealmRealmProxy());
            } else if (clazz.equals(pl.wp.pocztao2.data.model.realm.profile.SignatureRealm.class)) {
                return clazz.cast(new pl_wp_pocztao2_data_model_realm_profile_SignatureRealmRealmProxy());
            } else if (clazz.equals(pl.wp.pocztao2.data.model.realm.profile.AutoResponderRealm.class)) {
                return clazz.cast(new pl_wp_pocztao2_data_model_realm_profile_AutoResponderRealmRealmProxy());
            } else if (clazz.equals(pl.wp.pocztao2.data.model.realm.profile.AliasRealm.class)) {
                return clazz.cast(new pl_wp_pocztao2_data_model_realm_profile_AliasRealmRealmProxy());
            } else if (clazz.equals(pl.wp.pocztao2.data.model.realm.messages.SpamInfoRealm.class)) {
                return clazz.cast(new pl_wp_pocztao2_data_model_realm_messages_SpamInfoRealmRealmProxy());
            } else if (clazz.equals(pl.wp.pocztao2.data.model.realm.messages.MessageRealm.class)) {
                return clazz.cast(new pl_wp_pocztao2_data_model_realm_messages_MessageRealmRealmProxy());
            } else if (clazz.equals(pl.wp.pocztao2.data.model.realm.messages.MessageAttributesRealm.class)) {
                return clazz.cast(new pl_wp_pocztao2_data_model_realm_messages_MessageAttributesRealmRealmProxy());
            } else if (clazz.equals(pl.wp.pocztao2.data.model.realm.messages.FlagsRealm.class)) {
                return clazz.cast(new pl_wp_pocztao2_data_model_realm_messages_FlagsRealmRealmProxy());
            } else if (clazz.equals(pl.wp.pocztao2.data.model.realm.highlights.InvoiceHighlightRealm.class)) {
                return clazz.cast(new pl_wp_pocztao2_data_model_realm_highlights_InvoiceHighlightRealmRealmProxy());
            } else if (clazz.equals(pl.wp.pocztao2.data.model.realm.highlights.HighlightsCollectionRealm.class)) {
                return clazz.cast(new pl_wp_pocztao2_data_model_realm_highlights_HighlightsCollectionRealmRealmProxy());
            } else if (clazz.equals(pl.wp.pocztao2.data.model.realm.highlights.DeliveryHighlightRealm.class)) {
                return clazz.cast(new pl_wp_pocztao2_data_model_realm_highlights_DeliveryHighlightRealmRealmProxy());
            } else if (clazz.equals(pl.wp.pocztao2.data.model.realm.drafts.UserActionsStateRealm.class)) {
                return clazz.cast(new pl_wp_pocztao2_data_model_realm_drafts_UserActionsStateRealmRealmProxy());
            } else if (clazz.equals(pl.wp.pocztao2.data.model.realm.drafts.LocalFileRealm.class)) {
                return clazz.cast(new pl_wp_pocztao2_data_model_realm_drafts_LocalFileRealmRealmProxy());
            } else if (clazz.equals(pl.wp.pocztao2.data.model.realm.drafts.DraftStateRealm.class)) {
                return clazz.cast(new pl_wp_pocztao2_data_model_realm_drafts_DraftStateRealmRealmProxy());
            } else if (clazz.equals(pl.wp.pocztao2.data.model.realm.drafts.DraftQuotePropertiesRealm.class)) {
                return clazz.cast(new pl_wp_pocztao2_data_model_realm_drafts_DraftQuotePropertiesRealmRealmProxy());
            } else if (clazz.equals(pl.wp.pocztao2.data.model.realm.drafts.DraftAttributesRealm.class)) {
                return clazz.cast(new pl_wp_pocztao2_data_model_realm_drafts_DraftAttributesRealmRealmProxy());
            } else if (clazz.equals(pl.wp.pocztao2.data.model.realm.drafts.DraftAttachmentUserActionStateRealm.class)) {
                return clazz.cast(new pl_wp_pocztao2_data_model_realm_drafts_DraftAttachmentUserActionStateRealmRealmProxy());
            } else if (clazz.equals(pl.wp.pocztao2.data.model.realm.drafts.DraftAttachmentUploadInfoRealm.class)) {
                return clazz.cast(new pl_wp_pocztao2_data_model_realm_drafts_DraftAttachmentUploadInfoRealmRealmProxy());
            } else if (clazz.equals(pl.wp.pocztao2.data.model.realm.drafts.DraftAttachmentStateRealm.class)) {
                return clazz.cast(new pl_wp_pocztao2_data_model_realm_drafts_DraftAttachmentStateRealmRealmProxy());
            } else if (clazz.equals(pl.wp.pocztao2.data.model.realm.drafts.DraftAttachmentRealm.class)) {
                return clazz.cast(new pl_wp_pocztao2_data_model_realm_drafts_DraftAttachmentRealmRealmProxy());
            } else if (clazz.equals(pl.wp.pocztao2.data.model.realm.conversations.MailingInfoRealm.class)) {
                return clazz.cast(new pl_wp_pocztao2_data_model_realm_conversations_MailingInfoRealmRealmProxy());
            } else if (clazz.equals(pl.wp.pocztao2.data.model.realm.conversations.ConversationRealm.class)) {
                return clazz.cast(new pl_wp_pocztao2_data_model_realm_conversations_ConversationRealmRealmProxy());
            } else if (clazz.equals(pl.wp.pocztao2.data.model.realm.attachments.AttachmentRealm.class)) {
                return clazz.cast(new pl_wp_pocztao2_data_model_realm_attachments_AttachmentRealmRealmProxy());
            } else if (clazz.equals(pl.wp.pocztao2.data.model.realm.SegregatorRealm.class)) {
                return clazz.cast(new pl_wp_pocztao2_data_model_realm_SegregatorRealmRealmProxy());
            } else if (clazz.equals(pl.wp.pocztao2.data.model.realm.MessageParticipantRealm.class)) {
                return clazz.cast(new pl_wp_pocztao2_data_model_realm_MessageParticipantRealmRealmProxy());
            } else if (clazz.equals(pl.wp.pocztao2.data.model.realm.ETagRealm.class)) {
                return clazz.cast(new pl_wp_pocztao2_data_model_realm_ETagRealmRealmProxy());
            } else if (clazz.equals(pl.wp.pocztao2.data.model.realm.DownloadedFileRegister.class)) {
                return clazz.cast(new pl_wp_pocztao2_data_model_realm_DownloadedFileRegisterRealmProxy());
            } else {
                // An unknown class throws after the context was set; the finally block below still
                // clears it.
                throw getMissingProxyClassException(clazz);
            }
        } finally {
            // Clearing after every call means the next newInstance on this context starts empty,
            // so values from an earlier construction, or from one that failed, are never seen by a
            // later one.
            objectContext.clear();
        }
    }
}

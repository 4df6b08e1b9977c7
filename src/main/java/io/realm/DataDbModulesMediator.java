/*
 * Routes Realm persistence operations for 27 model classes to per-class proxy helpers. Each
 * overridden method finds the concrete model class, taking a proxy's superclass when given a
 * managed object. It then walks an equals chain that either calls the matching proxy's static
 * method or throws for an unlisted class. Schema setup uses getExpectedObjectSchemaInfo,
 * createColumnInfo and the two name lookups, while object traffic uses copyOrUpdate, insert,
 * insertOrUpdate, createDetachedCopy, newInstance and updateEmbeddedObject. Four classes are
 * embedded, so the standalone insert paths reject them and updateEmbeddedObject accepts only them.
 * The class's own state is the immutable MODEL_CLASSES set; newInstance also fills and clears the
 * context from BaseRealm.objectContext around proxy construction.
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

import pl.wp.data.aliases.local.AliasLocalDto;
import pl.wp.data.contacts.local.ContactLocalDto;
import pl.wp.data.draft.local.DraftLocalDto;
import pl.wp.data.draft.local.DraftQuoteLocalDto;
import pl.wp.data.draft_attachment.local.DraftAttachmentLocalDto;
import pl.wp.data.etag.local.ETagLocalDto;
import pl.wp.data.flashcards.local.FlashcardSettingsLocalDto;
import pl.wp.data.folder_counters.local.FolderCounterLocalDto;
import pl.wp.data.folders.local.FolderLocalDto;
import pl.wp.data.listing_rules.local.BindersModeLocalDto;
import pl.wp.data.listing_rules.local.ListingRuleLocalDto;
import pl.wp.data.message.local.AttachmentLocalDto;
import pl.wp.data.message.local.ConversationLocalDto;
import pl.wp.data.message.local.DeliveryFlashcardLocalDto;
import pl.wp.data.message.local.InvoiceFlashcardLocalDto;
import pl.wp.data.message.local.MessageAttributesLocalDto;
import pl.wp.data.message.local.MessageLocalDto;
import pl.wp.data.message.local.MessageParticipantLocalDto;
import pl.wp.data.message.local.SpamInfoLocalDto;
import pl.wp.data.offset.local.OffsetInfoLocalDto;
import pl.wp.data.premium.baner.local.InboxPremiumAcquisitionBannerLocalDto;
import pl.wp.data.premium_packages.local.PremiumAccountLocalDto;
import pl.wp.data.premium_status.local.PremiumStatusLocalDto;
import pl.wp.data.profile.local.ProfileLocalDto;
import pl.wp.data.purchase.local.PremiumPurchaseLocalDto;
import pl.wp.data.signature.local.SignatureLocalDto;
import pl.wp.data.user_birthdate.local.UserBirthdateLocalDto;

/**
 * Mediator for the model classes listed in MODEL_CLASSES. Each override repeats the same
 * class-to-proxy mapping, so a new model class needs an entry in MODEL_CLASSES and
 * getExpectedObjectSchemaInfo, a name in getClazzImpl and getSimpleClassNameImpl, and a branch in
 * every dispatch chain. A keyed class also belongs in hasPrimaryKeyImpl, and an embedded one needs
 * true in isEmbedded plus delegating branches in updateEmbeddedObject.
 */
@RealmModule
class DataDbModulesMediator extends RealmProxyMediator {

    /**
     * Fixed set of the 27 model classes this mediator handles, returned as-is by getModelClasses.
     * It is an unmodifiable view, so add or remove through it throws
     * UnsupportedOperationException. Its iteration order follows HashSet hashing, not the order in
     * which the add calls appear.
     */
    public static final Set<Class<? extends RealmModel>> MODEL_CLASSES;
    static {
        // An initial capacity of 27 gives the HashSet a 32-slot table with a resize threshold of
        // 24 at the default 0.75 load factor. The 25th add therefore grows the table once, to 64
        // slots; the capacity affects only sizing, not contents.
        Set<Class<? extends RealmModel>> modelClasses = new HashSet<Class<? extends RealmModel>>(27);
        // A duplicate add would leave the set unchanged, so the set holds one entry per distinct
        // class. The order of these calls matches the branch order of the dispatch chains below,
        // which keeps the lists easy to compare.
        modelClasses.add(UserBirthdateLocalDto.class);
        modelClasses.add(SignatureLocalDto.class);
        modelClasses.add(PremiumPurchaseLocalDto.class);
        modelClasses.add(ProfileLocalDto.class);
        modelClasses.add(PremiumStatusLocalDto.class);
        modelClasses.add(PremiumAccountLocalDto.class);
        modelClasses.add(InboxPremiumAcquisitionBannerLocalDto.class);
        modelClasses.add(OffsetInfoLocalDto.class);
        modelClasses.add(SpamInfoLocalDto.class);
        modelClasses.add(MessageParticipantLocalDto.class);
        modelClasses.add(MessageLocalDto.class);
        modelClasses.add(MessageAttributesLocalDto.class);
        modelClasses.add(InvoiceFlashcardLocalDto.class);
        modelClasses.add(DeliveryFlashcardLocalDto.class);
        modelClasses.add(ConversationLocalDto.class);
        modelClasses.add(AttachmentLocalDto.class);
        modelClasses.add(ListingRuleLocalDto.class);
        modelClasses.add(BindersModeLocalDto.class);
        modelClasses.add(FolderLocalDto.class);
        modelClasses.add(FolderCounterLocalDto.class);
        modelClasses.add(FlashcardSettingsLocalDto.class);
        modelClasses.add(ETagLocalDto.class);
        modelClasses.add(DraftAttachmentLocalDto.class);
        modelClasses.add(DraftQuoteLocalDto.class);
        modelClasses.add(DraftLocalDto.class);
        modelClasses.add(ContactLocalDto.class);
        modelClasses.add(AliasLocalDto.class);
        // Only the wrapper is published, and the filled HashSet is reachable only through the
        // local variable, which goes out of scope when the static block ends. No caller can
        // therefore reach the modifiable set.
        MODEL_CLASSES = Collections.unmodifiableSet(modelClasses);
    }

    /**
     * Needs no setup: the class has no instance fields, and its methods work from their arguments,
     * static data and static proxy helpers.
     */
    public DataDbModulesMediator() {}

    /**
     * Copies obj into realm, or updates the stored object when update is true, through the
     * matching proxy's copyOrUpdate. The proxy also receives that class's ColumnInfo from realm's
     * schema, with cache and flags passed through unchanged. Unlike insert, this chain has no
     * embedded-class rejection, so SpamInfoLocalDto and the other embedded classes are forwarded
     * like the rest. clazz.cast returns the proxy's result as E and checks its runtime type.
     */
    @Override
    public  <E extends RealmModel> E copyOrUpdate(Realm realm, E obj, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) ((obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass());

        // Example: a managed MessageLocalDto proxy resolves clazz to MessageLocalDto via
        // getSuperclass, fails the first ten tests and matches the eleventh. A subclass of a model
        // class that is not a proxy keeps its own class as clazz, matches no branch and reaches
        // the exception at the end.
        if (clazz.equals(UserBirthdateLocalDto.class)) {
            // The ColumnInfo is looked up from the realm's schema on every call. The cast to the
            // proxy's own ColumnInfo subtype relies on the schema holding the type that this
            // proxy's createColumnInfo builds for the class.
            return clazz.cast(pl_wp_data_user_birthdate_local_UserBirthdateLocalDtoRealmProxy.copyOrUpdate(realm, (pl_wp_data_user_birthdate_local_UserBirthdateLocalDtoRealmProxy.UserBirthdateLocalDtoColumnInfo) realm.getSchema().getColumnInfo(UserBirthdateLocalDto.class), (UserBirthdateLocalDto) obj, update, cache, flags));
        } else if (clazz.equals(SignatureLocalDto.class)) {
            return clazz.cast(pl_wp_data_signature_local_SignatureLocalDtoRealmProxy.copyOrUpdate(realm, (pl_wp_data_signature_local_SignatureLocalDtoRealmProxy.SignatureLocalDtoColumnInfo) realm.getSchema().getColumnInfo(SignatureLocalDto.class), (SignatureLocalDto) obj, update, cache, flags));
        } else if (clazz.equals(PremiumPurchaseLocalDto.class)) {
            return clazz.cast(pl_wp_data_purchase_local_PremiumPurchaseLocalDtoRealmProxy.copyOrUpdate(realm, (pl_wp_data_purchase_local_PremiumPurchaseLocalDtoRealmProxy.PremiumPurchaseLocalDtoColumnInfo) realm.getSchema().getColumnInfo(PremiumPurchaseLocalDto.class), (PremiumPurchaseLocalDto) obj, update, cache, flags));
        } else if (clazz.equals(ProfileLocalDto.class)) {
            return clazz.cast(pl_wp_data_profile_local_ProfileLocalDtoRealmProxy.copyOrUpdate(realm, (pl_wp_data_profile_local_ProfileLocalDtoRealmProxy.ProfileLocalDtoColumnInfo) realm.getSchema().getColumnInfo(ProfileLocalDto.class), (ProfileLocalDto) obj, update, cache, flags));
        } else if (clazz.equals(PremiumStatusLocalDto.class)) {
            return clazz.cast(pl_wp_data_premium_status_local_PremiumStatusLocalDtoRealmProxy.copyOrUpdate(realm, (pl_wp_data_premium_status_local_PremiumStatusLocalDtoRealmProxy.PremiumStatusLocalDtoColumnInfo) realm.getSchema().getColumnInfo(PremiumStatusLocalDto.class), (PremiumStatusLocalDto) obj, update, cache, flags));
        } else if (clazz.equals(PremiumAccountLocalDto.class)) {
            return clazz.cast(pl_wp_data_premium_packages_local_PremiumAccountLocalDtoRealmProxy.copyOrUpdate(realm, (pl_wp_data_premium_packages_local_PremiumAccountLocalDtoRealmProxy.PremiumAccountLocalDtoColumnInfo) realm.getSchema().getColumnInfo(PremiumAccountLocalDto.class), (PremiumAccountLocalDto) obj, update, cache, flags));
        } else if (clazz.equals(InboxPremiumAcquisitionBannerLocalDto.class)) {
            return clazz.cast(pl_wp_data_premium_baner_local_InboxPremiumAcquisitionBannerLocalDtoRealmProxy.copyOrUpdate(realm, (pl_wp_data_premium_baner_local_InboxPremiumAcquisitionBannerLocalDtoRealmProxy.InboxPremiumAcquisitionBannerLocalDtoColumnInfo) realm.getSchema().getColumnInfo(InboxPremiumAcquisitionBannerLocalDto.class), (InboxPremiumAcquisitionBannerLocalDto) obj, update, cache, flags));
        } else if (clazz.equals(OffsetInfoLocalDto.class)) {
            return clazz.cast(pl_wp_data_offset_local_OffsetInfoLocalDtoRealmProxy.copyOrUpdate(realm, (pl_wp_data_offset_local_OffsetInfoLocalDtoRealmProxy.OffsetInfoLocalDtoColumnInfo) realm.getSchema().getColumnInfo(OffsetInfoLocalDto.class), (OffsetInfoLocalDto) obj, update, cache, flags));
        } else if (clazz.equals(SpamInfoLocalDto.class)) {
            // SpamInfoLocalDto is marked embedded by isEmbedded, yet here it goes to its proxy's
            // copyOrUpdate instead of being refused as it is in insert and insertOrUpdate.
            return clazz.cast(pl_wp_data_message_local_SpamInfoLocalDtoRealmProxy.copyOrUpdate(realm, (pl_wp_data_message_local_SpamInfoLocalDtoRealmProxy.SpamInfoLocalDtoColumnInfo) realm.getSchema().getColumnInfo(SpamInfoLocalDto.class), (SpamInfoLocalDto) obj, update, cache, flags));
        } else if (clazz.equals(MessageParticipantLocalDto.class)) {
            return clazz.cast(pl_wp_data_message_local_MessageParticipantLocalDtoRealmProxy.copyOrUpdate(realm, (pl_wp_data_message_local_MessageParticipantLocalDtoRealmProxy.MessageParticipantLocalDtoColumnInfo) realm.getSchema().getColumnInfo(MessageParticipantLocalDto.class), (MessageParticipantLocalDto) obj, update, cache, flags));
        } else if (clazz.equals(MessageLocalDto.class)) {
            return clazz.cast(pl_wp_data_message_local_MessageLocalDtoRealmProxy.copyOrUpdate(realm, (pl_wp_data_message_local_MessageLocalDtoRealmProxy.MessageLocalDtoColumnInfo) realm.getSchema().getColumnInfo(MessageLocalDto.class), (MessageLocalDto) obj, update, cache, flags));
        } else if (clazz.equals(MessageAttributesLocalDto.class)) {
            return clazz.cast(pl_wp_data_message_local_MessageAttributesLocalDtoRealmProxy.copyOrUpdate(realm, (pl_wp_data_message_local_MessageAttributesLocalDtoRealmProxy.MessageAttributesLocalDtoColumnInfo) realm.getSchema().getColumnInfo(MessageAttributesLocalDto.class), (MessageAttributesLocalDto) obj, update, cache, flags));
        } else if (clazz.equals(InvoiceFlashcardLocalDto.class)) {
            return clazz.cast(pl_wp_data_message_local_InvoiceFlashcardLocalDtoRealmProxy.copyOrUpdate(realm, (pl_wp_data_message_local_InvoiceFlashcardLocalDtoRealmProxy.InvoiceFlashcardLocalDtoColumnInfo) realm.getSchema().getColumnInfo(InvoiceFlashcardLocalDto.class), (InvoiceFlashcardLocalDto) obj, update, cache, flags));
        } else if (clazz.equals(DeliveryFlashcardLocalDto.class)) {
            return clazz.cast(pl_wp_data_message_local_DeliveryFlashcardLocalDtoRealmProxy.copyOrUpdate(realm, (pl_wp_data_message_local_DeliveryFlashcardLocalDtoRealmProxy.DeliveryFlashcardLocalDtoColumnInfo) realm.getSchema().getColumnInfo(DeliveryFlashcardLocalDto.class), (DeliveryFlashcardLocalDto) obj, update, cache, flags));
        } else if (clazz.equals(ConversationLocalDto.class)) {
            return clazz.cast(pl_wp_data_message_local_ConversationLocalDtoRealmProxy.copyOrUpdate(realm, (pl_wp_data_message_local_ConversationLocalDtoRealmProxy.ConversationLocalDtoColumnInfo) realm.getSchema().getColumnInfo(ConversationLocalDto.class), (ConversationLocalDto) obj, update, cache, flags));
        } else if (clazz.equals(AttachmentLocalDto.class)) {
            return clazz.cast(pl_wp_data_message_local_AttachmentLocalDtoRealmProxy.copyOrUpdate(realm, (pl_wp_data_message_local_AttachmentLocalDtoRealmProxy.AttachmentLocalDtoColumnInfo) realm.getSchema().getColumnInfo(AttachmentLocalDto.class), (AttachmentLocalDto) obj, update, cache, flags));
        } else if (clazz.equals(ListingRuleLocalDto.class)) {
            return clazz.cast(pl_wp_data_listing_rules_local_ListingRuleLocalDtoRealmProxy.copyOrUpdate(realm, (pl_wp_data_listing_rules_local_ListingRuleLocalDtoRealmProxy.ListingRuleLocalDtoColumnInfo) realm.getSchema().getColumnInfo(ListingRuleLocalDto.class), (ListingRuleLocalDto) obj, update, cache, flags));
        } else if (clazz.equals(BindersModeLocalDto.class)) {
            return clazz.cast(pl_wp_data_listing_rules_local_BindersModeLocalDtoRealmProxy.copyOrUpdate(realm, (pl_wp_data_listing_rules_local_BindersModeLocalDtoRealmProxy.BindersModeLocalDtoColumnInfo) realm.getSchema().getColumnInfo(BindersModeLocalDto.class), (BindersModeLocalDto) obj, update, cache, flags));
        } else if (clazz.equals(FolderLocalDto.class)) {
            return clazz.cast(pl_wp_data_folders_local_FolderLocalDtoRealmProxy.copyOrUpdate(realm, (pl_wp_data_folders_local_FolderLocalDtoRealmProxy.FolderLocalDtoColumnInfo) realm.getSchema().getColumnInfo(FolderLocalDto.class), (FolderLocalDto) obj, update, cache, flags));
        } else if (clazz.equals(FolderCounterLocalDto.class)) {
            return clazz.cast(pl_wp_data_folder_counters_local_FolderCounterLocalDtoRealmProxy.copyOrUpdate(realm, (pl_wp_data_folder_counters_local_FolderCounterLocalDtoRealmProxy.FolderCounterLocalDtoColumnInfo) realm.getSchema().getColumnInfo(FolderCounterLocalDto.class), (FolderCounterLocalDto) obj, update, cache, flags));
        } else if (clazz.equals(FlashcardSettingsLocalDto.class)) {
            return clazz.cast(pl_wp_data_flashcards_local_FlashcardSettingsLocalDtoRealmProxy.copyOrUpdate(realm, (pl_wp_data_flashcards_local_FlashcardSettingsLocalDtoRealmProxy.FlashcardSettingsLocalDtoColumnInfo) realm.getSchema().getColumnInfo(FlashcardSettingsLocalDto.class), (FlashcardSettingsLocalDto) obj, update, cache, flags));
        } else if (clazz.equals(ETagLocalDto.class)) {
            return clazz.cast(pl_wp_data_etag_local_ETagLocalDtoRealmProxy.copyOrUpdate(realm, (pl_wp_data_etag_local_ETagLocalDtoRealmProxy.ETagLocalDtoColumnInfo) realm.getSchema().getColumnInfo(ETagLocalDto.class), (ETagLocalDto) obj, update, cache, flags));
        } else if (clazz.equals(DraftAttachmentLocalDto.class)) {
            return clazz.cast(pl_wp_data_draft_attachment_local_DraftAttachmentLocalDtoRealmProxy.copyOrUpdate(realm, (pl_wp_data_draft_attachment_local_DraftAttachmentLocalDtoRealmProxy.DraftAttachmentLocalDtoColumnInfo) realm.getSchema().getColumnInfo(DraftAttachmentLocalDto.class), (DraftAttachmentLocalDto) obj, update, cache, flags));
        } else if (clazz.equals(DraftQuoteLocalDto.class)) {
            return clazz.cast(pl_wp_data_draft_local_DraftQuoteLocalDtoRealmProxy.copyOrUpdate(realm, (pl_wp_data_draft_local_DraftQuoteLocalDtoRealmProxy.DraftQuoteLocalDtoColumnInfo) realm.getSchema().getColumnInfo(DraftQuoteLocalDto.class), (DraftQuoteLocalDto) obj, update, cache, flags));
        } else if (clazz.equals(DraftLocalDto.class)) {
            return clazz.cast(pl_wp_data_draft_local_DraftLocalDtoRealmProxy.copyOrUpdate(realm, (pl_wp_data_draft_local_DraftLocalDtoRealmProxy.DraftLocalDtoColumnInfo) realm.getSchema().getColumnInfo(DraftLocalDto.class), (DraftLocalDto) obj, update, cache, flags));
        } else if (clazz.equals(ContactLocalDto.class)) {
            return clazz.cast(pl_wp_data_contacts_local_ContactLocalDtoRealmProxy.copyOrUpdate(realm, (pl_wp_data_contacts_local_ContactLocalDtoRealmProxy.ContactLocalDtoColumnInfo) realm.getSchema().getColumnInfo(ContactLocalDto.class), (ContactLocalDto) obj, update, cache, flags));
        } else if (clazz.equals(AliasLocalDto.class)) {
            return clazz.cast(pl_wp_data_aliases_local_AliasLocalDtoRealmProxy.copyOrUpdate(realm, (pl_wp_data_aliases_local_AliasLocalDtoRealmProxy.AliasLocalDtoColumnInfo) realm.getSchema().getColumnInfo(AliasLocalDto.class), (AliasLocalDto) obj, update, cache, flags));
        } else {
            // Reached when clazz matches none of the 27 branches, such as a model class belonging
            // to another module. The built exception is thrown, so the method never returns null.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Builds the column metadata for one model class from the native schemaInfo by delegating to
     * that class's proxy. Nothing from a Realm instance is needed, only the schemaInfo passed in.
     */
    @Override
    public ColumnInfo createColumnInfo(Class<? extends RealmModel> clazz, OsSchemaInfo schemaInfo) {
        // The base mediator's check of the argument runs before the equals chain, so an argument
        // it rejects never reaches a proxy call.
        checkClass(clazz);

        // Example: for MessageAttributesLocalDto the twelfth test matches, and that proxy's
        // createColumnInfo reads its columns from schemaInfo.
        if (clazz.equals(UserBirthdateLocalDto.class)) {
            return pl_wp_data_user_birthdate_local_UserBirthdateLocalDtoRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(SignatureLocalDto.class)) {
            return pl_wp_data_signature_local_SignatureLocalDtoRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(PremiumPurchaseLocalDto.class)) {
            return pl_wp_data_purchase_local_PremiumPurchaseLocalDtoRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ProfileLocalDto.class)) {
            return pl_wp_data_profile_local_ProfileLocalDtoRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(PremiumStatusLocalDto.class)) {
            return pl_wp_data_premium_status_local_PremiumStatusLocalDtoRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(PremiumAccountLocalDto.class)) {
            return pl_wp_data_premium_packages_local_PremiumAccountLocalDtoRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(InboxPremiumAcquisitionBannerLocalDto.class)) {
            return pl_wp_data_premium_baner_local_InboxPremiumAcquisitionBannerLocalDtoRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(OffsetInfoLocalDto.class)) {
            return pl_wp_data_offset_local_OffsetInfoLocalDtoRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(SpamInfoLocalDto.class)) {
            return pl_wp_data_message_local_SpamInfoLocalDtoRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(MessageParticipantLocalDto.class)) {
            return pl_wp_data_message_local_MessageParticipantLocalDtoRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(MessageLocalDto.class)) {
            return pl_wp_data_message_local_MessageLocalDtoRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(MessageAttributesLocalDto.class)) {
            return pl_wp_data_message_local_MessageAttributesLocalDtoRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(InvoiceFlashcardLocalDto.class)) {
            return pl_wp_data_message_local_InvoiceFlashcardLocalDtoRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(DeliveryFlashcardLocalDto.class)) {
            return pl_wp_data_message_local_DeliveryFlashcardLocalDtoRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ConversationLocalDto.class)) {
            return pl_wp_data_message_local_ConversationLocalDtoRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(AttachmentLocalDto.class)) {
            return pl_wp_data_message_local_AttachmentLocalDtoRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ListingRuleLocalDto.class)) {
            return pl_wp_data_listing_rules_local_ListingRuleLocalDtoRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(BindersModeLocalDto.class)) {
            return pl_wp_data_listing_rules_local_BindersModeLocalDtoRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(FolderLocalDto.class)) {
            return pl_wp_data_folders_local_FolderLocalDtoRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(FolderCounterLocalDto.class)) {
            return pl_wp_data_folder_counters_local_FolderCounterLocalDtoRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(FlashcardSettingsLocalDto.class)) {
            return pl_wp_data_flashcards_local_FlashcardSettingsLocalDtoRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ETagLocalDto.class)) {
            return pl_wp_data_etag_local_ETagLocalDtoRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(DraftAttachmentLocalDto.class)) {
            return pl_wp_data_draft_attachment_local_DraftAttachmentLocalDtoRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(DraftQuoteLocalDto.class)) {
            return pl_wp_data_draft_local_DraftQuoteLocalDtoRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(DraftLocalDto.class)) {
            return pl_wp_data_draft_local_DraftLocalDtoRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ContactLocalDto.class)) {
            return pl_wp_data_contacts_local_ContactLocalDtoRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(AliasLocalDto.class)) {
            return pl_wp_data_aliases_local_AliasLocalDtoRealmProxy.createColumnInfo(schemaInfo);
        } else {
            // Unlisted classes end here. No listed class is singled out, since every model,
            // embedded or not, has a column layout to build.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Produces an unmanaged copy of a managed object by delegating to the proxy's
     * createDetachedCopy. It passes 0 as the starting depth alongside maxDepth, so depth is
     * measured from obj itself, and one cache map is handed through for the whole copy.
     */
    @Override
    public <E extends RealmModel> E createDetachedCopy(E obj, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {

        // obj is a managed proxy, so its superclass is the model class
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) obj.getClass().getSuperclass();

        // The model class is taken from obj's superclass without an instanceof test, so obj must
        // be a proxy instance for its model class to be found. For a managed ContactLocalDto proxy
        // the superclass is ContactLocalDto, and the ContactLocalDto branch runs.
        if (clazz.equals(UserBirthdateLocalDto.class)) {
            // The root object is copied at depth 0; maxDepth and cache go to the proxy unchanged.
            return clazz.cast(pl_wp_data_user_birthdate_local_UserBirthdateLocalDtoRealmProxy.createDetachedCopy((UserBirthdateLocalDto) obj, 0, maxDepth, cache));
        } else if (clazz.equals(SignatureLocalDto.class)) {
            return clazz.cast(pl_wp_data_signature_local_SignatureLocalDtoRealmProxy.createDetachedCopy((SignatureLocalDto) obj, 0, maxDepth, cache));
        } else if (clazz.equals(PremiumPurchaseLocalDto.class)) {
            return clazz.cast(pl_wp_data_purchase_local_PremiumPurchaseLocalDtoRealmProxy.createDetachedCopy((PremiumPurchaseLocalDto) obj, 0, maxDepth, cache));
        } else if (clazz.equals(ProfileLocalDto.class)) {
            return clazz.cast(pl_wp_data_profile_local_ProfileLocalDtoRealmProxy.createDetachedCopy((ProfileLocalDto) obj, 0, maxDepth, cache));
        } else if (clazz.equals(PremiumStatusLocalDto.class)) {
            return clazz.cast(pl_wp_data_premium_status_local_PremiumStatusLocalDtoRealmProxy.createDetachedCopy((PremiumStatusLocalDto) obj, 0, maxDepth, cache));
        } else if (clazz.equals(PremiumAccountLocalDto.class)) {
            return clazz.cast(pl_wp_data_premium_packages_local_PremiumAccountLocalDtoRealmProxy.createDetachedCopy((PremiumAccountLocalDto) obj, 0, maxDepth, cache));
        } else if (clazz.equals(InboxPremiumAcquisitionBannerLocalDto.class)) {
            return clazz.cast(pl_wp_data_premium_baner_local_InboxPremiumAcquisitionBannerLocalDtoRealmProxy.createDetachedCopy((InboxPremiumAcquisitionBannerLocalDto) obj, 0, maxDepth, cache));
        } else if (clazz.equals(OffsetInfoLocalDto.class)) {
            return clazz.cast(pl_wp_data_offset_local_OffsetInfoLocalDtoRealmProxy.createDetachedCopy((OffsetInfoLocalDto) obj, 0, maxDepth, cache));
        } else if (clazz.equals(SpamInfoLocalDto.class)) {
            return clazz.cast(pl_wp_data_message_local_SpamInfoLocalDtoRealmProxy.createDetachedCopy((SpamInfoLocalDto) obj, 0, maxDepth, cache));
        } else if (clazz.equals(MessageParticipantLocalDto.class)) {
            return clazz.cast(pl_wp_data_message_local_MessageParticipantLocalDtoRealmProxy.createDetachedCopy((MessageParticipantLocalDto) obj, 0, maxDepth, cache));
        } else if (clazz.equals(MessageLocalDto.class)) {
            return clazz.cast(pl_wp_data_message_local_MessageLocalDtoRealmProxy.createDetachedCopy((MessageLocalDto) obj, 0, maxDepth, cache));
        } else if (clazz.equals(MessageAttributesLocalDto.class)) {
            return clazz.cast(pl_wp_data_message_local_MessageAttributesLocalDtoRealmProxy.createDetachedCopy((MessageAttributesLocalDto) obj, 0, maxDepth, cache));
        } else if (clazz.equals(InvoiceFlashcardLocalDto.class)) {
            return clazz.cast(pl_wp_data_message_local_InvoiceFlashcardLocalDtoRealmProxy.createDetachedCopy((InvoiceFlashcardLocalDto) obj, 0, maxDepth, cache));
        } else if (clazz.equals(DeliveryFlashcardLocalDto.class)) {
            return clazz.cast(pl_wp_data_message_local_DeliveryFlashcardLocalDtoRealmProxy.createDetachedCopy((DeliveryFlashcardLocalDto) obj, 0, maxDepth, cache));
        } else if (clazz.equals(ConversationLocalDto.class)) {
            return clazz.cast(pl_wp_data_message_local_ConversationLocalDtoRealmProxy.createDetachedCopy((ConversationLocalDto) obj, 0, maxDepth, cache));
        } else if (clazz.equals(AttachmentLocalDto.class)) {
            return clazz.cast(pl_wp_data_message_local_AttachmentLocalDtoRealmProxy.createDetachedCopy((AttachmentLocalDto) obj, 0, maxDepth, cache));
        } else if (clazz.equals(ListingRuleLocalDto.class)) {
            return clazz.cast(pl_wp_data_listing_rules_local_ListingRuleLocalDtoRealmProxy.createDetachedCopy((ListingRuleLocalDto) obj, 0, maxDepth, cache));
        } else if (clazz.equals(BindersModeLocalDto.class)) {
            return clazz.cast(pl_wp_data_listing_rules_local_BindersModeLocalDtoRealmProxy.createDetachedCopy((BindersModeLocalDto) obj, 0, maxDepth, cache));
        } else if (clazz.equals(FolderLocalDto.class)) {
            return clazz.cast(pl_wp_data_folders_local_FolderLocalDtoRealmProxy.createDetachedCopy((FolderLocalDto) obj, 0, maxDepth, cache));
        } else if (clazz.equals(FolderCounterLocalDto.class)) {
            return clazz.cast(pl_wp_data_folder_counters_local_FolderCounterLocalDtoRealmProxy.createDetachedCopy((FolderCounterLocalDto) obj, 0, maxDepth, cache));
        } else if (clazz.equals(FlashcardSettingsLocalDto.class)) {
            return clazz.cast(pl_wp_data_flashcards_local_FlashcardSettingsLocalDtoRealmProxy.createDetachedCopy((FlashcardSettingsLocalDto) obj, 0, maxDepth, cache));
        } else if (clazz.equals(ETagLocalDto.class)) {
            return clazz.cast(pl_wp_data_etag_local_ETagLocalDtoRealmProxy.createDetachedCopy((ETagLocalDto) obj, 0, maxDepth, cache));
        } else if (clazz.equals(DraftAttachmentLocalDto.class)) {
            return clazz.cast(pl_wp_data_draft_attachment_local_DraftAttachmentLocalDtoRealmProxy.createDetachedCopy((DraftAttachmentLocalDto) obj, 0, maxDepth, cache));
        } else if (clazz.equals(DraftQuoteLocalDto.class)) {
            return clazz.cast(pl_wp_data_draft_local_DraftQuoteLocalDtoRealmProxy.createDetachedCopy((DraftQuoteLocalDto) obj, 0, maxDepth, cache));
        } else if (clazz.equals(DraftLocalDto.class)) {
            return clazz.cast(pl_wp_data_draft_local_DraftLocalDtoRealmProxy.createDetachedCopy((DraftLocalDto) obj, 0, maxDepth, cache));
        } else if (clazz.equals(ContactLocalDto.class)) {
            return clazz.cast(pl_wp_data_contacts_local_ContactLocalDtoRealmProxy.createDetachedCopy((ContactLocalDto) obj, 0, maxDepth, cache));
        } else if (clazz.equals(AliasLocalDto.class)) {
            return clazz.cast(pl_wp_data_aliases_local_AliasLocalDtoRealmProxy.createDetachedCopy((AliasLocalDto) obj, 0, maxDepth, cache));
        } else {
            // An unmanaged instance resolves to its own parent class, which ends here unless that
            // parent is one of the listed models.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Maps a stored class name back to its model class, the inverse of getSimpleClassNameImpl.
     * Each accepted string is the class's simple name, so
     * getClazzImpl(getSimpleClassNameImpl(X.class)) gives back X.class for the listed classes.
     * String.equals is case-sensitive, so "messagelocaldto" matches nothing and throws.
     */
    @Override
    public Class<? extends RealmModel> getClazzImpl(String className) {
        // The base mediator's name check runs first, before the 27 string comparisons.
        checkClassName(className);

        // Cost grows with position in the chain: "AliasLocalDto" needs 27 equals calls before it
        // matches, while "UserBirthdateLocalDto" needs one.
        if (className.equals("UserBirthdateLocalDto")) {
            return UserBirthdateLocalDto.class;
        } else if (className.equals("SignatureLocalDto")) {
            return SignatureLocalDto.class;
        } else if (className.equals("PremiumPurchaseLocalDto")) {
            return PremiumPurchaseLocalDto.class;
        } else if (className.equals("ProfileLocalDto")) {
            return ProfileLocalDto.class;
        } else if (className.equals("PremiumStatusLocalDto")) {
            return PremiumStatusLocalDto.class;
        } else if (className.equals("PremiumAccountLocalDto")) {
            return PremiumAccountLocalDto.class;
        } else if (className.equals("InboxPremiumAcquisitionBannerLocalDto")) {
            return InboxPremiumAcquisitionBannerLocalDto.class;
        } else if (className.equals("OffsetInfoLocalDto")) {
            return OffsetInfoLocalDto.class;
        } else if (className.equals("SpamInfoLocalDto")) {
            return SpamInfoLocalDto.class;
        } else if (className.equals("MessageParticipantLocalDto")) {
            return MessageParticipantLocalDto.class;
        } else if (className.equals("MessageLocalDto")) {
            return MessageLocalDto.class;
        } else if (className.equals("MessageAttributesLocalDto")) {
            return MessageAttributesLocalDto.class;
        } else if (className.equals("InvoiceFlashcardLocalDto")) {
            return InvoiceFlashcardLocalDto.class;
        } else if (className.equals("DeliveryFlashcardLocalDto")) {
            return DeliveryFlashcardLocalDto.class;
        } else if (className.equals("ConversationLocalDto")) {
            return ConversationLocalDto.class;
        } else if (className.equals("AttachmentLocalDto")) {
            return AttachmentLocalDto.class;
        } else if (className.equals("ListingRuleLocalDto")) {
            return ListingRuleLocalDto.class;
        } else if (className.equals("BindersModeLocalDto")) {
            return BindersModeLocalDto.class;
        } else if (className.equals("FolderLocalDto")) {
            return FolderLocalDto.class;
        } else if (className.equals("FolderCounterLocalDto")) {
            return FolderCounterLocalDto.class;
        } else if (className.equals("FlashcardSettingsLocalDto")) {
            return FlashcardSettingsLocalDto.class;
        } else if (className.equals("ETagLocalDto")) {
            return ETagLocalDto.class;
        } else if (className.equals("DraftAttachmentLocalDto")) {
            return DraftAttachmentLocalDto.class;
        } else if (className.equals("DraftQuoteLocalDto")) {
            return DraftQuoteLocalDto.class;
        } else if (className.equals("DraftLocalDto")) {
            return DraftLocalDto.class;
        } else if (className.equals("ContactLocalDto")) {
            return ContactLocalDto.class;
        } else if (className.equals("AliasLocalDto")) {
            return AliasLocalDto.class;
        } else {
            // The String overload of the exception helper is used, since an unknown name has no
            // Class object to report.
            throw getMissingProxyClassException(className);
        }
    }

    /**
     * Returns the expected native schema of the 27 model classes, keyed by model class, by asking
     * each proxy for its OsObjectSchemaInfo. A fresh HashMap is built on each call, so a caller
     * may change the result without affecting later calls.
     */
    @Override
    public Map<Class<? extends RealmModel>, OsObjectSchemaInfo> getExpectedObjectSchemaInfo() {
        // A capacity of 27 gives a 32-slot table with a threshold of 24, so the 25th put below
        // triggers one resize to 64 slots. The finished map holds 27 entries because each key is a
        // distinct class.
        Map<Class<? extends RealmModel>, OsObjectSchemaInfo> map = new HashMap<Class<? extends RealmModel>, OsObjectSchemaInfo>(27);
        // Each put stores the OsObjectSchemaInfo returned by a static proxy method. The keys are
        // model classes, not proxy classes, matching what getModelClasses lists.
        map.put(UserBirthdateLocalDto.class, pl_wp_data_user_birthdate_local_UserBirthdateLocalDtoRealmProxy.getExpectedObjectSchemaInfo());
        map.put(SignatureLocalDto.class, pl_wp_data_signature_local_SignatureLocalDtoRealmProxy.getExpectedObjectSchemaInfo());
        map.put(PremiumPurchaseLocalDto.class, pl_wp_data_purchase_local_PremiumPurchaseLocalDtoRealmProxy.getExpectedObjectSchemaInfo());
        map.put(ProfileLocalDto.class, pl_wp_data_profile_local_ProfileLocalDtoRealmProxy.getExpectedObjectSchemaInfo());
        map.put(PremiumStatusLocalDto.class, pl_wp_data_premium_status_local_PremiumStatusLocalDtoRealmProxy.getExpectedObjectSchemaInfo());
        map.put(PremiumAccountLocalDto.class, pl_wp_data_premium_packages_local_PremiumAccountLocalDtoRealmProxy.getExpectedObjectSchemaInfo());
        map.put(InboxPremiumAcquisitionBannerLocalDto.class, pl_wp_data_premium_baner_local_InboxPremiumAcquisitionBannerLocalDtoRealmProxy.getExpectedObjectSchemaInfo());
        map.put(OffsetInfoLocalDto.class, pl_wp_data_offset_local_OffsetInfoLocalDtoRealmProxy.getExpectedObjectSchemaInfo());
        map.put(SpamInfoLocalDto.class, pl_wp_data_message_local_SpamInfoLocalDtoRealmProxy.getExpectedObjectSchemaInfo());
        map.put(MessageParticipantLocalDto.class, pl_wp_data_message_local_MessageParticipantLocalDtoRealmProxy.getExpectedObjectSchemaInfo());
        map.put(MessageLocalDto.class, pl_wp_data_message_local_MessageLocalDtoRealmProxy.getExpectedObjectSchemaInfo());
        map.put(MessageAttributesLocalDto.class, pl_wp_data_message_local_MessageAttributesLocalDtoRealmProxy.getExpectedObjectSchemaInfo());
        map.put(InvoiceFlashcardLocalDto.class, pl_wp_data_message_local_InvoiceFlashcardLocalDtoRealmProxy.getExpectedObjectSchemaInfo());
        map.put(DeliveryFlashcardLocalDto.class, pl_wp_data_message_local_DeliveryFlashcardLocalDtoRealmProxy.getExpectedObjectSchemaInfo());
        map.put(ConversationLocalDto.class, pl_wp_data_message_local_ConversationLocalDtoRealmProxy.getExpectedObjectSchemaInfo());
        map.put(AttachmentLocalDto.class, pl_wp_data_message_local_AttachmentLocalDtoRealmProxy.getExpectedObjectSchemaInfo());
        map.put(ListingRuleLocalDto.class, pl_wp_data_listing_rules_local_ListingRuleLocalDtoRealmProxy.getExpectedObjectSchemaInfo());
        map.put(BindersModeLocalDto.class, pl_wp_data_listing_rules_local_BindersModeLocalDtoRealmProxy.getExpectedObjectSchemaInfo());
        map.put(FolderLocalDto.class, pl_wp_data_folders_local_FolderLocalDtoRealmProxy.getExpectedObjectSchemaInfo());
        map.put(FolderCounterLocalDto.class, pl_wp_data_folder_counters_local_FolderCounterLocalDtoRealmProxy.getExpectedObjectSchemaInfo());
        map.put(FlashcardSettingsLocalDto.class, pl_wp_data_flashcards_local_FlashcardSettingsLocalDtoRealmProxy.getExpectedObjectSchemaInfo());
        map.put(ETagLocalDto.class, pl_wp_data_etag_local_ETagLocalDtoRealmProxy.getExpectedObjectSchemaInfo());
        map.put(DraftAttachmentLocalDto.class, pl_wp_data_draft_attachment_local_DraftAttachmentLocalDtoRealmProxy.getExpectedObjectSchemaInfo());
        map.put(DraftQuoteLocalDto.class, pl_wp_data_draft_local_DraftQuoteLocalDtoRealmProxy.getExpectedObjectSchemaInfo());
        map.put(DraftLocalDto.class, pl_wp_data_draft_local_DraftLocalDtoRealmProxy.getExpectedObjectSchemaInfo());
        map.put(ContactLocalDto.class, pl_wp_data_contacts_local_ContactLocalDtoRealmProxy.getExpectedObjectSchemaInfo());
        map.put(AliasLocalDto.class, pl_wp_data_aliases_local_AliasLocalDtoRealmProxy.getExpectedObjectSchemaInfo());
        // The map is returned mutable and unshared; nothing is cached between calls, so each call
        // repeats the 27 proxy lookups.
        return map;
    }

    /**
     * Returns the static unmodifiable set directly, so repeated calls give the same instance and
     * callers cannot change the class list through it.
     */
    @Override
    public Set<Class<? extends RealmModel>> getModelClasses() {
        return MODEL_CLASSES;
    }

    /**
     * Gives the simple-name string for a model class, the same string getClazzImpl accepts. The
     * names are literals rather than clazz.getSimpleName(), and matching uses exact equality. A
     * proxy class passed in therefore fails every test and throws, unless the base check rejects
     * it earlier.
     */
    @Override
    public String getSimpleClassNameImpl(Class<? extends RealmModel> clazz) {
        // Runs the base mediator's class check before any comparison, as createColumnInfo does.
        checkClass(clazz);

        if (clazz.equals(UserBirthdateLocalDto.class)) {
            // The literal equals UserBirthdateLocalDto's simple name, the string getClazzImpl maps
            // back to this class.
            return "UserBirthdateLocalDto";
        } else if (clazz.equals(SignatureLocalDto.class)) {
            return "SignatureLocalDto";
        } else if (clazz.equals(PremiumPurchaseLocalDto.class)) {
            return "PremiumPurchaseLocalDto";
        } else if (clazz.equals(ProfileLocalDto.class)) {
            return "ProfileLocalDto";
        } else if (clazz.equals(PremiumStatusLocalDto.class)) {
            return "PremiumStatusLocalDto";
        } else if (clazz.equals(PremiumAccountLocalDto.class)) {
            return "PremiumAccountLocalDto";
        } else if (clazz.equals(InboxPremiumAcquisitionBannerLocalDto.class)) {
            return "InboxPremiumAcquisitionBannerLocalDto";
        } else if (clazz.equals(OffsetInfoLocalDto.class)) {
            return "OffsetInfoLocalDto";
        } else if (clazz.equals(SpamInfoLocalDto.class)) {
            return "SpamInfoLocalDto";
        } else if (clazz.equals(MessageParticipantLocalDto.class)) {
            return "MessageParticipantLocalDto";
        } else if (clazz.equals(MessageLocalDto.class)) {
            return "MessageLocalDto";
        } else if (clazz.equals(MessageAttributesLocalDto.class)) {
            return "MessageAttributesLocalDto";
        } else if (clazz.equals(InvoiceFlashcardLocalDto.class)) {
            return "InvoiceFlashcardLocalDto";
        } else if (clazz.equals(DeliveryFlashcardLocalDto.class)) {
            return "DeliveryFlashcardLocalDto";
        } else if (clazz.equals(ConversationLocalDto.class)) {
            return "ConversationLocalDto";
        } else if (clazz.equals(AttachmentLocalDto.class)) {
            return "AttachmentLocalDto";
        } else if (clazz.equals(ListingRuleLocalDto.class)) {
            return "ListingRuleLocalDto";
        } else if (clazz.equals(BindersModeLocalDto.class)) {
            return "BindersModeLocalDto";
        } else if (clazz.equals(FolderLocalDto.class)) {
            return "FolderLocalDto";
        } else if (clazz.equals(FolderCounterLocalDto.class)) {
            return "FolderCounterLocalDto";
        } else if (clazz.equals(FlashcardSettingsLocalDto.class)) {
            return "FlashcardSettingsLocalDto";
        } else if (clazz.equals(ETagLocalDto.class)) {
            return "ETagLocalDto";
        } else if (clazz.equals(DraftAttachmentLocalDto.class)) {
            return "DraftAttachmentLocalDto";
        } else if (clazz.equals(DraftQuoteLocalDto.class)) {
            return "DraftQuoteLocalDto";
        } else if (clazz.equals(DraftLocalDto.class)) {
            return "DraftLocalDto";
        } else if (clazz.equals(ContactLocalDto.class)) {
            return "ContactLocalDto";
        } else if (clazz.equals(AliasLocalDto.class)) {
            return "AliasLocalDto";
        } else {
            // Thrown for classes outside the 27, including proxy classes, because a match requires
            // exact equality with a model class.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Reports whether clazz has a primary key. 19 of the 27 classes appear in the disjunction.
     * OffsetInfoLocalDto, SpamInfoLocalDto, InvoiceFlashcardLocalDto, DeliveryFlashcardLocalDto,
     * FolderLocalDto, FlashcardSettingsLocalDto, ETagLocalDto and DraftQuoteLocalDto are left out
     * and get false.
     */
    @Override
    public boolean hasPrimaryKeyImpl(Class<? extends RealmModel> clazz) {
        // Unlike the equals tests elsewhere, isAssignableFrom also accepts subclasses, so a
        // MessageLocalDto proxy class returns true just as MessageLocalDto does. A class unrelated
        // to the listed models returns false rather than throwing, and a null clazz makes
        // isAssignableFrom throw NullPointerException.
        return UserBirthdateLocalDto.class.isAssignableFrom(clazz) ||
                SignatureLocalDto.class.isAssignableFrom(clazz) ||
                PremiumPurchaseLocalDto.class.isAssignableFrom(clazz) ||
                ProfileLocalDto.class.isAssignableFrom(clazz) ||
                PremiumStatusLocalDto.class.isAssignableFrom(clazz) ||
                PremiumAccountLocalDto.class.isAssignableFrom(clazz) ||
                InboxPremiumAcquisitionBannerLocalDto.class.isAssignableFrom(clazz) ||
                MessageParticipantLocalDto.class.isAssignableFrom(clazz) ||
                MessageLocalDto.class.isAssignableFrom(clazz) ||
                MessageAttributesLocalDto.class.isAssignableFrom(clazz) ||
                ConversationLocalDto.class.isAssignableFrom(clazz) ||
                AttachmentLocalDto.class.isAssignableFrom(clazz) ||
                ListingRuleLocalDto.class.isAssignableFrom(clazz) ||
                BindersModeLocalDto.class.isAssignableFrom(clazz) ||
                FolderCounterLocalDto.class.isAssignableFrom(clazz) ||
                DraftAttachmentLocalDto.class.isAssignableFrom(clazz) ||
                DraftLocalDto.class.isAssignableFrom(clazz) ||
                ContactLocalDto.class.isAssignableFrom(clazz) ||
                AliasLocalDto.class.isAssignableFrom(clazz);
    }

    /**
     * Writes one object into realm through the proxy's insert and returns the long that call
     * produces. cache is passed through unchanged, which lets the batch methods below share one
     * map across calls. The four embedded classes are refused with IllegalArgumentException before
     * anything is written.
     */
    @Override
    public long insert(Realm realm, RealmModel object, Map<RealmModel, Long> cache) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

        // The tests run in the same order as in copyOrUpdate, but here a match on an embedded
        // class throws instead of delegating.
        if (clazz.equals(UserBirthdateLocalDto.class)) {
            return pl_wp_data_user_birthdate_local_UserBirthdateLocalDtoRealmProxy.insert(realm, (UserBirthdateLocalDto) object, cache);
        } else if (clazz.equals(SignatureLocalDto.class)) {
            return pl_wp_data_signature_local_SignatureLocalDtoRealmProxy.insert(realm, (SignatureLocalDto) object, cache);
        } else if (clazz.equals(PremiumPurchaseLocalDto.class)) {
            return pl_wp_data_purchase_local_PremiumPurchaseLocalDtoRealmProxy.insert(realm, (PremiumPurchaseLocalDto) object, cache);
        } else if (clazz.equals(ProfileLocalDto.class)) {
            return pl_wp_data_profile_local_ProfileLocalDtoRealmProxy.insert(realm, (ProfileLocalDto) object, cache);
        } else if (clazz.equals(PremiumStatusLocalDto.class)) {
            return pl_wp_data_premium_status_local_PremiumStatusLocalDtoRealmProxy.insert(realm, (PremiumStatusLocalDto) object, cache);
        } else if (clazz.equals(PremiumAccountLocalDto.class)) {
            return pl_wp_data_premium_packages_local_PremiumAccountLocalDtoRealmProxy.insert(realm, (PremiumAccountLocalDto) object, cache);
        } else if (clazz.equals(InboxPremiumAcquisitionBannerLocalDto.class)) {
            return pl_wp_data_premium_baner_local_InboxPremiumAcquisitionBannerLocalDtoRealmProxy.insert(realm, (InboxPremiumAcquisitionBannerLocalDto) object, cache);
        } else if (clazz.equals(OffsetInfoLocalDto.class)) {
            return pl_wp_data_offset_local_OffsetInfoLocalDtoRealmProxy.insert(realm, (OffsetInfoLocalDto) object, cache);
        } else if (clazz.equals(SpamInfoLocalDto.class)) {
            // SpamInfoLocalDto is one of the four classes isEmbedded marks true. No row is written
            // for it here; as the message states, it has to be attached to a parent object
            // instead.
            throw new IllegalArgumentException("Embedded objects cannot be copied into Realm by themselves. They need to be attached to a parent object");
        } else if (clazz.equals(MessageParticipantLocalDto.class)) {
            return pl_wp_data_message_local_MessageParticipantLocalDtoRealmProxy.insert(realm, (MessageParticipantLocalDto) object, cache);
        } else if (clazz.equals(MessageLocalDto.class)) {
            return pl_wp_data_message_local_MessageLocalDtoRealmProxy.insert(realm, (MessageLocalDto) object, cache);
        } else if (clazz.equals(MessageAttributesLocalDto.class)) {
            return pl_wp_data_message_local_MessageAttributesLocalDtoRealmProxy.insert(realm, (MessageAttributesLocalDto) object, cache);
        } else if (clazz.equals(InvoiceFlashcardLocalDto.class)) {
            throw new IllegalArgumentException("Embedded objects cannot be copied into Realm by themselves. They need to be attached to a parent object");
        } else if (clazz.equals(DeliveryFlashcardLocalDto.class)) {
            throw new IllegalArgumentException("Embedded objects cannot be copied into Realm by themselves. They need to be attached to a parent object");
        } else if (clazz.equals(ConversationLocalDto.class)) {
            return pl_wp_data_message_local_ConversationLocalDtoRealmProxy.insert(realm, (ConversationLocalDto) object, cache);
        } else if (clazz.equals(AttachmentLocalDto.class)) {
            return pl_wp_data_message_local_AttachmentLocalDtoRealmProxy.insert(realm, (AttachmentLocalDto) object, cache);
        } else if (clazz.equals(ListingRuleLocalDto.class)) {
            return pl_wp_data_listing_rules_local_ListingRuleLocalDtoRealmProxy.insert(realm, (ListingRuleLocalDto) object, cache);
        } else if (clazz.equals(BindersModeLocalDto.class)) {
            return pl_wp_data_listing_rules_local_BindersModeLocalDtoRealmProxy.insert(realm, (BindersModeLocalDto) object, cache);
        } else if (clazz.equals(FolderLocalDto.class)) {
            return pl_wp_data_folders_local_FolderLocalDtoRealmProxy.insert(realm, (FolderLocalDto) object, cache);
        } else if (clazz.equals(FolderCounterLocalDto.class)) {
            return pl_wp_data_folder_counters_local_FolderCounterLocalDtoRealmProxy.insert(realm, (FolderCounterLocalDto) object, cache);
        } else if (clazz.equals(FlashcardSettingsLocalDto.class)) {
            return pl_wp_data_flashcards_local_FlashcardSettingsLocalDtoRealmProxy.insert(realm, (FlashcardSettingsLocalDto) object, cache);
        } else if (clazz.equals(ETagLocalDto.class)) {
            return pl_wp_data_etag_local_ETagLocalDtoRealmProxy.insert(realm, (ETagLocalDto) object, cache);
        } else if (clazz.equals(DraftAttachmentLocalDto.class)) {
            return pl_wp_data_draft_attachment_local_DraftAttachmentLocalDtoRealmProxy.insert(realm, (DraftAttachmentLocalDto) object, cache);
        } else if (clazz.equals(DraftQuoteLocalDto.class)) {
            throw new IllegalArgumentException("Embedded objects cannot be copied into Realm by themselves. They need to be attached to a parent object");
        } else if (clazz.equals(DraftLocalDto.class)) {
            return pl_wp_data_draft_local_DraftLocalDtoRealmProxy.insert(realm, (DraftLocalDto) object, cache);
        } else if (clazz.equals(ContactLocalDto.class)) {
            return pl_wp_data_contacts_local_ContactLocalDtoRealmProxy.insert(realm, (ContactLocalDto) object, cache);
        } else if (clazz.equals(AliasLocalDto.class)) {
            return pl_wp_data_aliases_local_AliasLocalDtoRealmProxy.insert(realm, (AliasLocalDto) object, cache);
        } else {
            // Uses the base class's static helper directly; the thrown exception ends the call
            // with nothing inserted for this object.
            throw RealmProxyMediator.getMissingProxyClassException(clazz);
        }
    }

    /**
     * Inserts a batch in two steps that share one iterator and one cache map. The first element
     * goes through the single-object proxy insert. The same iterator, now past the first element,
     * then goes to that class's iterator-based insert to handle the rest.
     */
    @Override
    public void insert(Realm realm, Collection<? extends RealmModel> objects) {
            // One iterator serves the whole call, so the bulk step resumes where the first-element
            // step stopped. A fresh iterator in the bulk step would start again at the first
            // element.
            Iterator<? extends RealmModel> iterator = objects.iterator();
            RealmModel object = null;
            // Sized from objects.size(). For an empty collection this is 0, and the map stays
            // unused because nothing below runs.
            Map<RealmModel, Long> cache = new HashMap<RealmModel, Long>(objects.size());
            // An empty collection skips everything: the call returns without writing and without
            // any class check.
            if (iterator.hasNext()) {
                // The first object decides the class used for the whole collection
                object = iterator.next();
                // This cast is correct because obj is either
                // generated by RealmProxy or the original type extending directly from RealmObject
                @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

                // The first element is written on its own before the bulk step. If its class is
                // embedded or unlisted, the exception comes before any write, and this method
                // inserts nothing from the collection.
                if (clazz.equals(UserBirthdateLocalDto.class)) {
                    pl_wp_data_user_birthdate_local_UserBirthdateLocalDtoRealmProxy.insert(realm, (UserBirthdateLocalDto) object, cache);
                } else if (clazz.equals(SignatureLocalDto.class)) {
                    pl_wp_data_signature_local_SignatureLocalDtoRealmProxy.insert(realm, (SignatureLocalDto) object, cache);
                } else if (clazz.equals(PremiumPurchaseLocalDto.class)) {
                    pl_wp_data_purchase_local_PremiumPurchaseLocalDtoRealmProxy.insert(realm, (PremiumPurchaseLocalDto) object, cache);
                } else if (clazz.equals(ProfileLocalDto.class)) {
                    pl_wp_data_profile_local_ProfileLocalDtoRealmProxy.insert(realm, (ProfileLocalDto) object, cache);
                } else if (clazz.equals(PremiumStatusLocalDto.class)) {
                    pl_wp_data_premium_status_local_PremiumStatusLocalDtoRealmProxy.insert(realm, (PremiumStatusLocalDto) object, cache);
                } else if (clazz.equals(PremiumAccountLocalDto.class)) {
                    pl_wp_data_premium_packages_local_PremiumAccountLocalDtoRealmProxy.insert(realm, (PremiumAccountLocalDto) object, cache);
                } else if (clazz.equals(InboxPremiumAcquisitionBannerLocalDto.class)) {
                    pl_wp_data_premium_baner_local_InboxPremiumAcquisitionBannerLocalDtoRealmProxy.insert(realm, (InboxPremiumAcquisitionBannerLocalDto) object, cache);
                } else if (clazz.equals(OffsetInfoLocalDto.class)) {
                    pl_wp_data_offset_local_OffsetInfoLocalDtoRealmProxy.insert(realm, (OffsetInfoLocalDto) object, cache);
                } else if (clazz.equals(SpamInfoLocalDto.class)) {
                    // A collection whose first element is embedded throws here and never reaches
                    // the bulk branch below.
                    throw new IllegalArgumentException("Embedded objects cannot be copied into Realm by themselves. They need to be attached to a parent object");
                } else if (clazz.equals(MessageParticipantLocalDto.class)) {
                    pl_wp_data_message_local_MessageParticipantLocalDtoRealmProxy.insert(realm, (MessageParticipantLocalDto) object, cache);
                } else if (clazz.equals(MessageLocalDto.class)) {
                    pl_wp_data_message_local_MessageLocalDtoRealmProxy.insert(realm, (MessageLocalDto) object, cache);
                } else if (clazz.equals(MessageAttributesLocalDto.class)) {
                    pl_wp_data_message_local_MessageAttributesLocalDtoRealmProxy.insert(realm, (MessageAttributesLocalDto) object, cache);
                } else if (clazz.equals(InvoiceFlashcardLocalDto.class)) {
                    throw new IllegalArgumentException("Embedded objects cannot be copied into Realm by themselves. They need to be attached to a parent object");
                } else if (clazz.equals(DeliveryFlashcardLocalDto.class)) {
                    throw new IllegalArgumentException("Embedded objects cannot be copied into Realm by themselves. They need to be attached to a parent object");
                } else if (clazz.equals(ConversationLocalDto.class)) {
                    pl_wp_data_message_local_ConversationLocalDtoRealmProxy.insert(realm, (ConversationLocalDto) object, cache);
                } else if (clazz.equals(AttachmentLocalDto.class)) {
                    pl_wp_data_message_local_AttachmentLocalDtoRealmProxy.insert(realm, (AttachmentLocalDto) object, cache);
                } else if (clazz.equals(ListingRuleLocalDto.class)) {
                    pl_wp_data_listing_rules_local_ListingRuleLocalDtoRealmProxy.insert(realm, (ListingRuleLocalDto) object, cache);
                } else if (clazz.equals(BindersModeLocalDto.class)) {
                    pl_wp_data_listing_rules_local_BindersModeLocalDtoRealmProxy.insert(realm, (BindersModeLocalDto) object, cache);
                } else if (clazz.equals(FolderLocalDto.class)) {
                    pl_wp_data_folders_local_FolderLocalDtoRealmProxy.insert(realm, (FolderLocalDto) object, cache);
                } else if (clazz.equals(FolderCounterLocalDto.class)) {
                    pl_wp_data_folder_counters_local_FolderCounterLocalDtoRealmProxy.insert(realm, (FolderCounterLocalDto) object, cache);
                } else if (clazz.equals(FlashcardSettingsLocalDto.class)) {
                    pl_wp_data_flashcards_local_FlashcardSettingsLocalDtoRealmProxy.insert(realm, (FlashcardSettingsLocalDto) object, cache);
                } else if (clazz.equals(ETagLocalDto.class)) {
                    pl_wp_data_etag_local_ETagLocalDtoRealmProxy.insert(realm, (ETagLocalDto) object, cache);
                } else if (clazz.equals(DraftAttachmentLocalDto.class)) {
                    pl_wp_data_draft_attachment_local_DraftAttachmentLocalDtoRealmProxy.insert(realm, (DraftAttachmentLocalDto) object, cache);
                } else if (clazz.equals(DraftQuoteLocalDto.class)) {
                    throw new IllegalArgumentException("Embedded objects cannot be copied into Realm by themselves. They need to be attached to a parent object");
                } else if (clazz.equals(DraftLocalDto.class)) {
                    pl_wp_data_draft_local_DraftLocalDtoRealmProxy.insert(realm, (DraftLocalDto) object, cache);
                } else if (clazz.equals(ContactLocalDto.class)) {
                    pl_wp_data_contacts_local_ContactLocalDtoRealmProxy.insert(realm, (ContactLocalDto) object, cache);
                } else if (clazz.equals(AliasLocalDto.class)) {
                    pl_wp_data_aliases_local_AliasLocalDtoRealmProxy.insert(realm, (AliasLocalDto) object, cache);
                } else {
                    // An unlisted first element throws before the iterator is advanced again.
                    throw RealmProxyMediator.getMissingProxyClassException(clazz);
                }
                // The bulk step runs only while elements remain, so a one-element collection stops
                // after the single insert above. Example: for three ContactLocalDto objects, the
                // first goes through insert(realm, object, cache) and the other two through
                // insert(realm, iterator, cache).
                if (iterator.hasNext()) {
                    if (clazz.equals(UserBirthdateLocalDto.class)) {
                        // The proxy receives the iterator at its current position, together with
                        // the same cache the first element was written with. The method returns
                        // once that call finishes.
                        pl_wp_data_user_birthdate_local_UserBirthdateLocalDtoRealmProxy.insert(realm, iterator, cache);
                        return;
                    } else if (clazz.equals(SignatureLocalDto.class)) {
                        pl_wp_data_signature_local_SignatureLocalDtoRealmProxy.insert(realm, iterator, cache);
                        return;
                    } else if (clazz.equals(PremiumPurchaseLocalDto.class)) {
                        pl_wp_data_purchase_local_PremiumPurchaseLocalDtoRealmProxy.insert(realm, iterator, cache);
                        return;
                    } else if (clazz.equals(ProfileLocalDto.class)) {
                        pl_wp_data_profile_local_ProfileLocalDtoRealmProxy.insert(realm, iterator, cache);
                        return;
                    } else if (clazz.equals(PremiumStatusLocalDto.class)) {
                        pl_wp_data_premium_status_local_PremiumStatusLocalDtoRealmProxy.insert(realm, iterator, cache);
                        return;
                    } else if (clazz.equals(PremiumAccountLocalDto.class)) {
                        pl_wp_data_premium_packages_local_PremiumAccountLocalDtoRealmProxy.insert(realm, iterator, cache);
                        return;
                    } else if (clazz.equals(InboxPremiumAcquisitionBannerLocalDto.class)) {
                        pl_wp_data_premium_baner_local_InboxPremiumAcquisitionBannerLocalDtoRealmProxy.insert(realm, iterator, cache);
                        return;
                    } else if (clazz.equals(OffsetInfoLocalDto.class)) {
                        pl_wp_data_offset_local_OffsetInfoLocalDtoRealmProxy.insert(realm, iterator, cache);
                        return;
                    } else if (clazz.equals(SpamInfoLocalDto.class)) {
                        throw new IllegalArgumentException("Embedded objects cannot be copied into Realm by themselves. They need to be attached to a parent object");
                    } else if (clazz.equals(MessageParticipantLocalDto.class)) {
                        pl_wp_data_message_local_MessageParticipantLocalDtoRealmProxy.insert(realm, iterator, cache);
                        return;
                    } else if (clazz.equals(MessageLocalDto.class)) {
                        pl_wp_data_message_local_MessageLocalDtoRealmProxy.insert(realm, iterator, cache);
                        return;
                    } else if (clazz.equals(MessageAttributesLocalDto.class)) {
                        pl_wp_data_message_local_MessageAttributesLocalDtoRealmProxy.insert(realm, iterator, cache);
                        return;
                    } else if (clazz.equals(InvoiceFlashcardLocalDto.class)) {
                        throw new IllegalArgumentException("Embedded objects cannot be copied into Realm by themselves. They need to be attached to a parent object");
                    } else if (clazz.equals(DeliveryFlashcardLocalDto.class)) {
                        throw new IllegalArgumentException("Embedded objects cannot be copied into Realm by themselves. They need to be attached to a parent object");
                    } else if (clazz.equals(ConversationLocalDto.class)) {
                        pl_wp_data_message_local_ConversationLocalDtoRealmProxy.insert(realm, iterator, cache);
                        return;
                    } else if (clazz.equals(AttachmentLocalDto.class)) {
                        pl_wp_data_message_local_AttachmentLocalDtoRealmProxy.insert(realm, iterator, cache);
                        return;
                    } else if (clazz.equals(ListingRuleLocalDto.class)) {
                        pl_wp_data_listing_rules_local_ListingRuleLocalDtoRealmProxy.insert(realm, iterator, cache);
                        return;
                    } else if (clazz.equals(BindersModeLocalDto.class)) {
                        pl_wp_data_listing_rules_local_BindersModeLocalDtoRealmProxy.insert(realm, iterator, cache);
                        return;
                    } else if (clazz.equals(FolderLocalDto.class)) {
                        pl_wp_data_folders_local_FolderLocalDtoRealmProxy.insert(realm, iterator, cache);
                        return;
                    } else if (clazz.equals(FolderCounterLocalDto.class)) {
                        pl_wp_data_folder_counters_local_FolderCounterLocalDtoRealmProxy.insert(realm, iterator, cache);
                        return;
                    } else if (clazz.equals(FlashcardSettingsLocalDto.class)) {
                        pl_wp_data_flashcards_local_FlashcardSettingsLocalDtoRealmProxy.insert(realm, iterator, cache);
                        return;
                    } else if (clazz.equals(ETagLocalDto.class)) {
                        pl_wp_data_etag_local_ETagLocalDtoRealmProxy.insert(realm, iterator, cache);
                        return;
                    } else if (clazz.equals(DraftAttachmentLocalDto.class)) {
                        pl_wp_data_draft_attachment_local_DraftAttachmentLocalDtoRealmProxy.insert(realm, iterator, cache);
                        return;
                    } else if (clazz.equals(DraftQuoteLocalDto.class)) {
                        throw new IllegalArgumentException("Embedded objects cannot be copied into Realm by themselves. They need to be attached to a parent object");
                    } else if (clazz.equals(DraftLocalDto.class)) {
                        pl_wp_data_draft_local_DraftLocalDtoRealmProxy.insert(realm, iterator, cache);
                        return;
                    } else if (clazz.equals(ContactLocalDto.class)) {
                        pl_wp_data_contacts_local_ContactLocalDtoRealmProxy.insert(realm, iterator, cache);
                        return;
                    } else if (clazz.equals(AliasLocalDto.class)) {
                        pl_wp_data_aliases_local_AliasLocalDtoRealmProxy.insert(realm, iterator, cache);
                        return;
                    } else {
                        throw RealmProxyMediator.getMissingProxyClassException(clazz);
                    }
                }
            }
        }

    /**
     * Works like the single-object insert but delegates to each proxy's insertOrUpdate. The
     * returned long comes from the proxy, and the four embedded classes are still refused.
     */
    @Override
    public long insertOrUpdate(Realm realm, RealmModel object, Map<RealmModel, Long> cache) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

        // The branch order is the same as in the other dispatch chains, so a given class is found
        // after the same number of equals tests in each.
        if (clazz.equals(UserBirthdateLocalDto.class)) {
            return pl_wp_data_user_birthdate_local_UserBirthdateLocalDtoRealmProxy.insertOrUpdate(realm, (UserBirthdateLocalDto) object, cache);
        } else if (clazz.equals(SignatureLocalDto.class)) {
            return pl_wp_data_signature_local_SignatureLocalDtoRealmProxy.insertOrUpdate(realm, (SignatureLocalDto) object, cache);
        } else if (clazz.equals(PremiumPurchaseLocalDto.class)) {
            return pl_wp_data_purchase_local_PremiumPurchaseLocalDtoRealmProxy.insertOrUpdate(realm, (PremiumPurchaseLocalDto) object, cache);
        } else if (clazz.equals(ProfileLocalDto.class)) {
            return pl_wp_data_profile_local_ProfileLocalDtoRealmProxy.insertOrUpdate(realm, (ProfileLocalDto) object, cache);
        } else if (clazz.equals(PremiumStatusLocalDto.class)) {
            return pl_wp_data_premium_status_local_PremiumStatusLocalDtoRealmProxy.insertOrUpdate(realm, (PremiumStatusLocalDto) object, cache);
        } else if (clazz.equals(PremiumAccountLocalDto.class)) {
            return pl_wp_data_premium_packages_local_PremiumAccountLocalDtoRealmProxy.insertOrUpdate(realm, (PremiumAccountLocalDto) object, cache);
        } else if (clazz.equals(InboxPremiumAcquisitionBannerLocalDto.class)) {
            return pl_wp_data_premium_baner_local_InboxPremiumAcquisitionBannerLocalDtoRealmProxy.insertOrUpdate(realm, (InboxPremiumAcquisitionBannerLocalDto) object, cache);
        } else if (clazz.equals(OffsetInfoLocalDto.class)) {
            return pl_wp_data_offset_local_OffsetInfoLocalDtoRealmProxy.insertOrUpdate(realm, (OffsetInfoLocalDto) object, cache);
        } else if (clazz.equals(SpamInfoLocalDto.class)) {
            // Embedded objects are refused for insertOrUpdate as well as for insert, with the same
            // message text.
            throw new IllegalArgumentException("Embedded objects cannot be copied into Realm by themselves. They need to be attached to a parent object");
        } else if (clazz.equals(MessageParticipantLocalDto.class)) {
            return pl_wp_data_message_local_MessageParticipantLocalDtoRealmProxy.insertOrUpdate(realm, (MessageParticipantLocalDto) object, cache);
        } else if (clazz.equals(MessageLocalDto.class)) {
            return pl_wp_data_message_local_MessageLocalDtoRealmProxy.insertOrUpdate(realm, (MessageLocalDto) object, cache);
        } else if (clazz.equals(MessageAttributesLocalDto.class)) {
            return pl_wp_data_message_local_MessageAttributesLocalDtoRealmProxy.insertOrUpdate(realm, (MessageAttributesLocalDto) object, cache);
        } else if (clazz.equals(InvoiceFlashcardLocalDto.class)) {
            throw new IllegalArgumentException("Embedded objects cannot be copied into Realm by themselves. They need to be attached to a parent object");
        } else if (clazz.equals(DeliveryFlashcardLocalDto.class)) {
            throw new IllegalArgumentException("Embedded objects cannot be copied into Realm by themselves. They need to be attached to a parent object");
        } else if (clazz.equals(ConversationLocalDto.class)) {
            return pl_wp_data_message_local_ConversationLocalDtoRealmProxy.insertOrUpdate(realm, (ConversationLocalDto) object, cache);
        } else if (clazz.equals(AttachmentLocalDto.class)) {
            return pl_wp_data_message_local_AttachmentLocalDtoRealmProxy.insertOrUpdate(realm, (AttachmentLocalDto) object, cache);
        } else if (clazz.equals(ListingRuleLocalDto.class)) {
            return pl_wp_data_listing_rules_local_ListingRuleLocalDtoRealmProxy.insertOrUpdate(realm, (ListingRuleLocalDto) object, cache);
        } else if (clazz.equals(BindersModeLocalDto.class)) {
            return pl_wp_data_listing_rules_local_BindersModeLocalDtoRealmProxy.insertOrUpdate(realm, (BindersModeLocalDto) object, cache);
        } else if (clazz.equals(FolderLocalDto.class)) {
            return pl_wp_data_folders_local_FolderLocalDtoRealmProxy.insertOrUpdate(realm, (FolderLocalDto) object, cache);
        } else if (clazz.equals(FolderCounterLocalDto.class)) {
            return pl_wp_data_folder_counters_local_FolderCounterLocalDtoRealmProxy.insertOrUpdate(realm, (FolderCounterLocalDto) object, cache);
        } else if (clazz.equals(FlashcardSettingsLocalDto.class)) {
            return pl_wp_data_flashcards_local_FlashcardSettingsLocalDtoRealmProxy.insertOrUpdate(realm, (FlashcardSettingsLocalDto) object, cache);
        } else if (clazz.equals(ETagLocalDto.class)) {
            return pl_wp_data_etag_local_ETagLocalDtoRealmProxy.insertOrUpdate(realm, (ETagLocalDto) object, cache);
        } else if (clazz.equals(DraftAttachmentLocalDto.class)) {
            return pl_wp_data_draft_attachment_local_DraftAttachmentLocalDtoRealmProxy.insertOrUpdate(realm, (DraftAttachmentLocalDto) object, cache);
        } else if (clazz.equals(DraftQuoteLocalDto.class)) {
            throw new IllegalArgumentException("Embedded objects cannot be copied into Realm by themselves. They need to be attached to a parent object");
        } else if (clazz.equals(DraftLocalDto.class)) {
            return pl_wp_data_draft_local_DraftLocalDtoRealmProxy.insertOrUpdate(realm, (DraftLocalDto) object, cache);
        } else if (clazz.equals(ContactLocalDto.class)) {
            return pl_wp_data_contacts_local_ContactLocalDtoRealmProxy.insertOrUpdate(realm, (ContactLocalDto) object, cache);
        } else if (clazz.equals(AliasLocalDto.class)) {
            return pl_wp_data_aliases_local_AliasLocalDtoRealmProxy.insertOrUpdate(realm, (AliasLocalDto) object, cache);
        } else {
            // An unlisted class fails before anything is written for this object.
            throw RealmProxyMediator.getMissingProxyClassException(clazz);
        }
    }

    /**
     * Batch form of insertOrUpdate, using the same first-element scheme as the batch insert. The
     * first element's class selects the proxy and that element is written singly. The proxy's
     * iterator-based insertOrUpdate then handles the rest with the shared cache.
     */
    @Override
    public void insertOrUpdate(Realm realm, Collection<? extends RealmModel> objects) {
            Iterator<? extends RealmModel> iterator = objects.iterator();
            RealmModel object = null;
            // One map serves the whole batch and is passed to both the single call and the bulk
            // call; its size is taken from objects.size().
            Map<RealmModel, Long> cache = new HashMap<RealmModel, Long>(objects.size());
            // Empty input returns at once, with no writes and no exception.
            if (iterator.hasNext()) {
                // The first object decides the class used for the whole collection
                object = iterator.next();
                // This cast is correct because obj is either
                // generated by RealmProxy or the original type extending directly from RealmObject
                @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

                if (clazz.equals(UserBirthdateLocalDto.class)) {
                    pl_wp_data_user_birthdate_local_UserBirthdateLocalDtoRealmProxy.insertOrUpdate(realm, (UserBirthdateLocalDto) object, cache);
                } else if (clazz.equals(SignatureLocalDto.class)) {
                    pl_wp_data_signature_local_SignatureLocalDtoRealmProxy.insertOrUpdate(realm, (SignatureLocalDto) object, cache);
                } else if (clazz.equals(PremiumPurchaseLocalDto.class)) {
                    pl_wp_data_purchase_local_PremiumPurchaseLocalDtoRealmProxy.insertOrUpdate(realm, (PremiumPurchaseLocalDto) object, cache);
                } else if (clazz.equals(ProfileLocalDto.class)) {
                    pl_wp_data_profile_local_ProfileLocalDtoRealmProxy.insertOrUpdate(realm, (ProfileLocalDto) object, cache);
                } else if (clazz.equals(PremiumStatusLocalDto.class)) {
                    pl_wp_data_premium_status_local_PremiumStatusLocalDtoRealmProxy.insertOrUpdate(realm, (PremiumStatusLocalDto) object, cache);
                } else if (clazz.equals(PremiumAccountLocalDto.class)) {
                    pl_wp_data_premium_packages_local_PremiumAccountLocalDtoRealmProxy.insertOrUpdate(realm, (PremiumAccountLocalDto) object, cache);
                } else if (clazz.equals(InboxPremiumAcquisitionBannerLocalDto.class)) {
                    pl_wp_data_premium_baner_local_InboxPremiumAcquisitionBannerLocalDtoRealmProxy.insertOrUpdate(realm, (InboxPremiumAcquisitionBannerLocalDto) object, cache);
                } else if (clazz.equals(OffsetInfoLocalDto.class)) {
                    pl_wp_data_offset_local_OffsetInfoLocalDtoRealmProxy.insertOrUpdate(realm, (OffsetInfoLocalDto) object, cache);
                } else if (clazz.equals(SpamInfoLocalDto.class)) {
                    throw new IllegalArgumentException("Embedded objects cannot be copied into Realm by themselves. They need to be attached to a parent object");
                } else if (clazz.equals(MessageParticipantLocalDto.class)) {
                    pl_wp_data_message_local_MessageParticipantLocalDtoRealmProxy.insertOrUpdate(realm, (MessageParticipantLocalDto) object, cache);
                } else if (clazz.equals(MessageLocalDto.class)) {
                    pl_wp_data_message_local_MessageLocalDtoRealmProxy.insertOrUpdate(realm, (MessageLocalDto) object, cache);
                } else if (clazz.equals(MessageAttributesLocalDto.class)) {
                    pl_wp_data_message_local_MessageAttributesLocalDtoRealmProxy.insertOrUpdate(realm, (MessageAttributesLocalDto) object, cache);
                } else if (clazz.equals(InvoiceFlashcardLocalDto.class)) {
                    throw new IllegalArgumentException("Embedded objects cannot be copied into Realm by themselves. They need to be attached to a parent object");
                } else if (clazz.equals(DeliveryFlashcardLocalDto.class)) {
                    throw new IllegalArgumentException("Embedded objects cannot be copied into Realm by themselves. They need to be attached to a parent object");
                } else if (clazz.equals(ConversationLocalDto.class)) {
                    pl_wp_data_message_local_ConversationLocalDtoRealmProxy.insertOrUpdate(realm, (ConversationLocalDto) object, cache);
                } else if (clazz.equals(AttachmentLocalDto.class)) {
                    pl_wp_data_message_local_AttachmentLocalDtoRealmProxy.insertOrUpdate(realm, (AttachmentLocalDto) object, cache);
                } else if (clazz.equals(ListingRuleLocalDto.class)) {
                    pl_wp_data_listing_rules_local_ListingRuleLocalDtoRealmProxy.insertOrUpdate(realm, (ListingRuleLocalDto) object, cache);
                } else if (clazz.equals(BindersModeLocalDto.class)) {
                    pl_wp_data_listing_rules_local_BindersModeLocalDtoRealmProxy.insertOrUpdate(realm, (BindersModeLocalDto) object, cache);
                } else if (clazz.equals(FolderLocalDto.class)) {
                    pl_wp_data_folders_local_FolderLocalDtoRealmProxy.insertOrUpdate(realm, (FolderLocalDto) object, cache);
                } else if (clazz.equals(FolderCounterLocalDto.class)) {
                    pl_wp_data_folder_counters_local_FolderCounterLocalDtoRealmProxy.insertOrUpdate(realm, (FolderCounterLocalDto) object, cache);
                } else if (clazz.equals(FlashcardSettingsLocalDto.class)) {
                    pl_wp_data_flashcards_local_FlashcardSettingsLocalDtoRealmProxy.insertOrUpdate(realm, (FlashcardSettingsLocalDto) object, cache);
                } else if (clazz.equals(ETagLocalDto.class)) {
                    pl_wp_data_etag_local_ETagLocalDtoRealmProxy.insertOrUpdate(realm, (ETagLocalDto) object, cache);
                } else if (clazz.equals(DraftAttachmentLocalDto.class)) {
                    pl_wp_data_draft_attachment_local_DraftAttachmentLocalDtoRealmProxy.insertOrUpdate(realm, (DraftAttachmentLocalDto) object, cache);
                } else if (clazz.equals(DraftQuoteLocalDto.class)) {
                    throw new IllegalArgumentException("Embedded objects cannot be copied into Realm by themselves. They need to be attached to a parent object");
                } else if (clazz.equals(DraftLocalDto.class)) {
                    pl_wp_data_draft_local_DraftLocalDtoRealmProxy.insertOrUpdate(realm, (DraftLocalDto) object, cache);
                } else if (clazz.equals(ContactLocalDto.class)) {
                    pl_wp_data_contacts_local_ContactLocalDtoRealmProxy.insertOrUpdate(realm, (ContactLocalDto) object, cache);
                } else if (clazz.equals(AliasLocalDto.class)) {
                    pl_wp_data_aliases_local_AliasLocalDtoRealmProxy.insertOrUpdate(realm, (AliasLocalDto) object, cache);
                } else {
                    throw RealmProxyMediator.getMissingProxyClassException(clazz);
                }
                // With one element the method ends after the single call. With more, the iterator
                // points at the second element when it is handed over.
                if (iterator.hasNext()) {
                    if (clazz.equals(UserBirthdateLocalDto.class)) {
                        // The proxy gets the iterator positioned after the first element plus the
                        // shared cache; the return ends the method right after that call.
                        pl_wp_data_user_birthdate_local_UserBirthdateLocalDtoRealmProxy.insertOrUpdate(realm, iterator, cache);
                        return;
                    } else if (clazz.equals(SignatureLocalDto.class)) {
                        pl_wp_data_signature_local_SignatureLocalDtoRealmProxy.insertOrUpdate(realm, iterator, cache);
                        return;
                    } else if (clazz.equals(PremiumPurchaseLocalDto.class)) {
                        pl_wp_data_purchase_local_PremiumPurchaseLocalDtoRealmProxy.insertOrUpdate(realm, iterator, cache);
                        return;
                    } else if (clazz.equals(ProfileLocalDto.class)) {
                        pl_wp_data_profile_local_ProfileLocalDtoRealmProxy.insertOrUpdate(realm, iterator, cache);
                        return;
                    } else if (clazz.equals(PremiumStatusLocalDto.class)) {
                        pl_wp_data_premium_status_local_PremiumStatusLocalDtoRealmProxy.insertOrUpdate(realm, iterator, cache);
                        return;
                    } else if (clazz.equals(PremiumAccountLocalDto.class)) {
                        pl_wp_data_premium_packages_local_PremiumAccountLocalDtoRealmProxy.insertOrUpdate(realm, iterator, cache);
                        return;
                    } else if (clazz.equals(InboxPremiumAcquisitionBannerLocalDto.class)) {
                        pl_wp_data_premium_baner_local_InboxPremiumAcquisitionBannerLocalDtoRealmProxy.insertOrUpdate(realm, iterator, cache);
                        return;
                    } else if (clazz.equals(OffsetInfoLocalDto.class)) {
                        pl_wp_data_offset_local_OffsetInfoLocalDtoRealmProxy.insertOrUpdate(realm, iterator, cache);
                        return;
                    } else if (clazz.equals(SpamInfoLocalDto.class)) {
                        throw new IllegalArgumentException("Embedded objects cannot be copied into Realm by themselves. They need to be attached to a parent object");
                    } else if (clazz.equals(MessageParticipantLocalDto.class)) {
                        pl_wp_data_message_local_MessageParticipantLocalDtoRealmProxy.insertOrUpdate(realm, iterator, cache);
                        return;
                    } else if (clazz.equals(MessageLocalDto.class)) {
                        pl_wp_data_message_local_MessageLocalDtoRealmProxy.insertOrUpdate(realm, iterator, cache);
                        return;
                    } else if (clazz.equals(MessageAttributesLocalDto.class)) {
                        pl_wp_data_message_local_MessageAttributesLocalDtoRealmProxy.insertOrUpdate(realm, iterator, cache);
                        return;
                    } else if (clazz.equals(InvoiceFlashcardLocalDto.class)) {
                        throw new IllegalArgumentException("Embedded objects cannot be copied into Realm by themselves. They need to be attached to a parent object");
                    } else if (clazz.equals(DeliveryFlashcardLocalDto.class)) {
                        throw new IllegalArgumentException("Embedded objects cannot be copied into Realm by themselves. They need to be attached to a parent object");
                    } else if (clazz.equals(ConversationLocalDto.class)) {
                        pl_wp_data_message_local_ConversationLocalDtoRealmProxy.insertOrUpdate(realm, iterator, cache);
                        return;
                    } else if (clazz.equals(AttachmentLocalDto.class)) {
                        pl_wp_data_message_local_AttachmentLocalDtoRealmProxy.insertOrUpdate(realm, iterator, cache);
                        return;
                    } else if (clazz.equals(ListingRuleLocalDto.class)) {
                        pl_wp_data_listing_rules_local_ListingRuleLocalDtoRealmProxy.insertOrUpdate(realm, iterator, cache);
                        return;
                    } else if (clazz.equals(BindersModeLocalDto.class)) {
                        pl_wp_data_listing_rules_local_BindersModeLocalDtoRealmProxy.insertOrUpdate(realm, iterator, cache);
                        return;
                    } else if (clazz.equals(FolderLocalDto.class)) {
                        pl_wp_data_folders_local_FolderLocalDtoRealmProxy.insertOrUpdate(realm, iterator, cache);
                        return;
                    } else if (clazz.equals(FolderCounterLocalDto.class)) {
                        pl_wp_data_folder_counters_local_FolderCounterLocalDtoRealmProxy.insertOrUpdate(realm, iterator, cache);
                        return;
                    } else if (clazz.equals(FlashcardSettingsLocalDto.class)) {
                        pl_wp_data_flashcards_local_FlashcardSettingsLocalDtoRealmProxy.insertOrUpdate(realm, iterator, cache);
                        return;
                    } else if (clazz.equals(ETagLocalDto.class)) {
                        pl_wp_data_etag_local_ETagLocalDtoRealmProxy.insertOrUpdate(realm, iterator, cache);
                        return;
                    } else if (clazz.equals(DraftAttachmentLocalDto.class)) {
                        pl_wp_data_draft_attachment_local_DraftAttachmentLocalDtoRealmProxy.insertOrUpdate(realm, iterator, cache);
                        return;
                    } else if (clazz.equals(DraftQuoteLocalDto.class)) {
                        throw new IllegalArgumentException("Embedded objects cannot be copied into Realm by themselves. They need to be attached to a parent object");
                    } else if (clazz.equals(DraftLocalDto.class)) {
                        pl_wp_data_draft_local_DraftLocalDtoRealmProxy.insertOrUpdate(realm, iterator, cache);
                        return;
                    } else if (clazz.equals(ContactLocalDto.class)) {
                        pl_wp_data_contacts_local_ContactLocalDtoRealmProxy.insertOrUpdate(realm, iterator, cache);
                        return;
                    } else if (clazz.equals(AliasLocalDto.class)) {
                        pl_wp_data_aliases_local_AliasLocalDtoRealmProxy.insertOrUpdate(realm, iterator, cache);
                        return;
                    } else {
                        throw RealmProxyMediator.getMissingProxyClassException(clazz);
                    }
                }
            }

    }

    /**
     * Tells whether a model class is embedded. Exactly four classes answer true: SpamInfoLocalDto,
     * InvoiceFlashcardLocalDto, DeliveryFlashcardLocalDto and DraftQuoteLocalDto. These are the
     * four that insert and insertOrUpdate reject and the four that updateEmbeddedObject delegates
     * for, so a change here calls for matching changes in those chains.
     */
    @Override
    public boolean isEmbedded(Class<? extends RealmModel> clazz) {
        // Matching uses exact equality, so a proxy class matches no branch and throws, even though
        // hasPrimaryKeyImpl would accept the same proxy class.
        if (clazz.equals(UserBirthdateLocalDto.class)) {
            return false;
        } else if (clazz.equals(SignatureLocalDto.class)) {
            return false;
        } else if (clazz.equals(PremiumPurchaseLocalDto.class)) {
            return false;
        } else if (clazz.equals(ProfileLocalDto.class)) {
            return false;
        } else if (clazz.equals(PremiumStatusLocalDto.class)) {
            return false;
        } else if (clazz.equals(PremiumAccountLocalDto.class)) {
            return false;
        } else if (clazz.equals(InboxPremiumAcquisitionBannerLocalDto.class)) {
            return false;
        } else if (clazz.equals(OffsetInfoLocalDto.class)) {
            return false;
        } else if (clazz.equals(SpamInfoLocalDto.class)) {
            // The first of the four true answers. SpamInfoLocalDto's insert and insertOrUpdate
            // branches throw, while its updateEmbeddedObject branch delegates.
            return true;
        } else if (clazz.equals(MessageParticipantLocalDto.class)) {
            return false;
        } else if (clazz.equals(MessageLocalDto.class)) {
            return false;
        } else if (clazz.equals(MessageAttributesLocalDto.class)) {
            return false;
        } else if (clazz.equals(InvoiceFlashcardLocalDto.class)) {
            return true;
        } else if (clazz.equals(DeliveryFlashcardLocalDto.class)) {
            return true;
        } else if (clazz.equals(ConversationLocalDto.class)) {
            return false;
        } else if (clazz.equals(AttachmentLocalDto.class)) {
            return false;
        } else if (clazz.equals(ListingRuleLocalDto.class)) {
            return false;
        } else if (clazz.equals(BindersModeLocalDto.class)) {
            return false;
        } else if (clazz.equals(FolderLocalDto.class)) {
            return false;
        } else if (clazz.equals(FolderCounterLocalDto.class)) {
            return false;
        } else if (clazz.equals(FlashcardSettingsLocalDto.class)) {
            return false;
        } else if (clazz.equals(ETagLocalDto.class)) {
            return false;
        } else if (clazz.equals(DraftAttachmentLocalDto.class)) {
            return false;
        } else if (clazz.equals(DraftQuoteLocalDto.class)) {
            return true;
        } else if (clazz.equals(DraftLocalDto.class)) {
            return false;
        } else if (clazz.equals(ContactLocalDto.class)) {
            return false;
        } else if (clazz.equals(AliasLocalDto.class)) {
            return false;
        } else {
            // An unlisted class throws instead of defaulting to false, so it is reported rather
            // than treated as a top-level class.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Creates a managed proxy instance of clazz bound to a row in three steps. It places the
     * call's values in the context object from BaseRealm.objectContext, constructs the proxy with
     * no arguments, then clears the context in finally. The constructors take no parameters, so
     * realm, row, column info, default-value flag and excluded fields are supplied through that
     * context, which must be set before construction.
     */
    @Override
    public <E extends RealmModel> E newInstance(Class<E> clazz, Object baseRealm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
        // The context object is fetched once and used for both set and clear, so the finally block
        // clears the same object that was filled.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        try {
            // baseRealm arrives as Object and is cast to BaseRealm here. An argument of another
            // type fails with ClassCastException before the class check, and the finally block
            // still runs clear.
            objectContext.set((BaseRealm) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
            // The class check runs after the context is filled; if it throws, finally still clears
            // the context, so no stale row is left behind for a later use.
            checkClass(clazz);

            // Each branch calls the proxy's no-argument constructor while the context is filled,
            // and clazz.cast returns the new object as E. The cast depends on each proxy being a
            // subtype of its model class, which the model-class casts in createDetachedCopy also
            // rely on.
            if (clazz.equals(UserBirthdateLocalDto.class)) {
                return clazz.cast(new pl_wp_data_user_birthdate_local_UserBirthdateLocalDtoRealmProxy());
            } else if (clazz.equals(SignatureLocalDto.class)) {
                return clazz.cast(new pl_wp_data_signature_local_SignatureLocalDtoRealmProxy());
            } else if (clazz.equals(PremiumPurchaseLocalDto.class)) {
                return clazz.cast(new pl_wp_data_purchase_local_PremiumPurchaseLocalDtoRealmProxy());
            } else if (clazz.equals(ProfileLocalDto.class)) {
                return clazz.cast(new pl_wp_data_profile_local_ProfileLocalDtoRealmProxy());
            } else if (clazz.equals(PremiumStatusLocalDto.class)) {
                return clazz.cast(new pl_wp_data_premium_status_local_PremiumStatusLocalDtoRealmProxy());
            } else if (clazz.equals(PremiumAccountLocalDto.class)) {
                return clazz.cast(new pl_wp_data_premium_packages_local_PremiumAccountLocalDtoRealmProxy());
            } else if (clazz.equals(InboxPremiumAcquisitionBannerLocalDto.class)) {
                return clazz.cast(new pl_wp_data_premium_baner_local_InboxPremiumAcquisitionBannerLocalDtoRealmProxy());
            } else if (clazz.equals(OffsetInfoLocalDto.class)) {
                return clazz.cast(new pl_wp_data_offset_local_OffsetInfoLocalDtoRealmProxy());
            } else if (clazz.equals(SpamInfoLocalDto.class)) {
                // Embedded classes are instantiated here like the others; embedding changes the
                // insert paths and updateEmbeddedObject, not this method.
                return clazz.cast(new pl_wp_data_message_local_SpamInfoLocalDtoRealmProxy());
            } else if (clazz.equals(MessageParticipantLocalDto.class)) {
                return clazz.cast(new pl_wp_data_message_local_MessageParticipantLocalDtoRealmProxy());
            } else if (clazz.equals(MessageLocalDto.class)) {
                return clazz.cast(new pl_wp_data_message_local_MessageLocalDtoRealmProxy());
            } else if (clazz.equals(MessageAttributesLocalDto.class)) {
                return clazz.cast(new pl_wp_data_message_local_MessageAttributesLocalDtoRealmProxy());
            } else if (clazz.equals(InvoiceFlashcardLocalDto.class)) {
                return clazz.cast(new pl_wp_data_message_local_InvoiceFlashcardLocalDtoRealmProxy());
            } else if (clazz.equals(DeliveryFlashcardLocalDto.class)) {
                return clazz.cast(new pl_wp_data_message_local_DeliveryFlashcardLocalDtoRealmProxy());
            } else if (clazz.equals(ConversationLocalDto.class)) {
                return clazz.cast(new pl_wp_data_message_local_ConversationLocalDtoRealmProxy());
            } else if (clazz.equals(AttachmentLocalDto.class)) {
                return clazz.cast(new pl_wp_data_message_local_AttachmentLocalDtoRealmProxy());
            } else if (clazz.equals(ListingRuleLocalDto.class)) {
                return clazz.cast(new pl_wp_data_listing_rules_local_ListingRuleLocalDtoRealmProxy());
            } else if (clazz.equals(BindersModeLocalDto.class)) {
                return clazz.cast(new pl_wp_data_listing_rules_local_BindersModeLocalDtoRealmProxy());
            } else if (clazz.equals(FolderLocalDto.class)) {
                return clazz.cast(new pl_wp_data_folders_local_FolderLocalDtoRealmProxy());
            } else if (clazz.equals(FolderCounterLocalDto.class)) {
                return clazz.cast(new pl_wp_data_folder_counters_local_FolderCounterLocalDtoRealmProxy());
            } else if (clazz.equals(FlashcardSettingsLocalDto.class)) {
                return clazz.cast(new pl_wp_data_flashcards_local_FlashcardSettingsLocalDtoRealmProxy());
            } else if (clazz.equals(ETagLocalDto.class)) {
                return clazz.cast(new pl_wp_data_etag_local_ETagLocalDtoRealmProxy());
            } else if (clazz.equals(DraftAttachmentLocalDto.class)) {
                return clazz.cast(new pl_wp_data_draft_attachment_local_DraftAttachmentLocalDtoRealmProxy());
            } else if (clazz.equals(DraftQuoteLocalDto.class)) {
                return clazz.cast(new pl_wp_data_draft_local_DraftQuoteLocalDtoRealmProxy());
            } else if (clazz.equals(DraftLocalDto.class)) {
                return clazz.cast(new pl_wp_data_draft_local_DraftLocalDtoRealmProxy());
            } else if (clazz.equals(ContactLocalDto.class)) {
                return clazz.cast(new pl_wp_data_contacts_local_ContactLocalDtoRealmProxy());
            } else if (clazz.equals(AliasLocalDto.class)) {
                return clazz.cast(new pl_wp_data_aliases_local_AliasLocalDtoRealmProxy());
            } else {
                // Thrown inside try, so the finally block clears the context before the exception
                // propagates.
                throw getMissingProxyClassException(clazz);
            }
        } finally {
            // Runs on both return and throw. Without it the context would keep the last realm, row
            // and column info for the next use of the same context object.
            objectContext.clear();
        }
    }

    /**
     * Returns a fixed true to the base mediator; nothing in this class varies the answer.
     */
    @Override
    public boolean transformerApplied() {
        return true;
    }

    /**
     * Updates an embedded object for the four embedded classes by calling the proxy's
     * updateEmbeddedObject with oldObject, newObject, cache and flags. The 23 non-embedded classes
     * throw an exception that names the class by its fully qualified name, and classes outside the
     * module get the missing-proxy exception. clazz comes from newObject's superclass, so
     * newObject is expected to be a proxy instance.
     */
    @SuppressWarnings("cast")
    @Override
    public <E extends RealmModel> void updateEmbeddedObject(Realm realm, E oldObject, E newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // newObject is a managed proxy, so its superclass is the model class
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) newObject.getClass().getSuperclass();

        // The branch order matches isEmbedded, and the classes that delegate here are exactly the
        // ones isEmbedded marks true, so the two chains must stay in step.
        if (clazz.equals(UserBirthdateLocalDto.class)) {
            // The argument is the fully qualified class name written as a literal, so renaming or
            // moving the class means updating this string as well.
            throw getNotEmbeddedClassException("pl.wp.data.user_birthdate.local.UserBirthdateLocalDto");
        } else if (clazz.equals(SignatureLocalDto.class)) {
            throw getNotEmbeddedClassException("pl.wp.data.signature.local.SignatureLocalDto");
        } else if (clazz.equals(PremiumPurchaseLocalDto.class)) {
            throw getNotEmbeddedClassException("pl.wp.data.purchase.local.PremiumPurchaseLocalDto");
        } else if (clazz.equals(ProfileLocalDto.class)) {
            throw getNotEmbeddedClassException("pl.wp.data.profile.local.ProfileLocalDto");
        } else if (clazz.equals(PremiumStatusLocalDto.class)) {
            throw getNotEmbeddedClassException("pl.wp.data.premium_status.local.PremiumStatusLocalDto");
        } else if (clazz.equals(PremiumAccountLocalDto.class)) {
            throw getNotEmbeddedClassException("pl.wp.data.premium_packages.local.PremiumAccountLocalDto");
        } else if (clazz.equals(InboxPremiumAcquisitionBannerLocalDto.class)) {
            throw getNotEmbeddedClassException("pl.wp.data.premium.baner.local.InboxPremiumAcquisitionBannerLocalDto");
        } else if (clazz.equals(OffsetInfoLocalDto.class)) {
            throw getNotEmbeddedClassException("pl.wp.data.offset.local.OffsetInfoLocalDto");
        } else if (clazz.equals(SpamInfoLocalDto.class)) {
            // SpamInfoLocalDto takes the delegating path. The method is void, so leaving the chain
            // after this call ends it normally.
            pl_wp_data_message_local_SpamInfoLocalDtoRealmProxy.updateEmbeddedObject(realm, (SpamInfoLocalDto) oldObject, (SpamInfoLocalDto) newObject, cache, flags);
        } else if (clazz.equals(MessageParticipantLocalDto.class)) {
            throw getNotEmbeddedClassException("pl.wp.data.message.local.MessageParticipantLocalDto");
        } else if (clazz.equals(MessageLocalDto.class)) {
            throw getNotEmbeddedClassException("pl.wp.data.message.local.MessageLocalDto");
        } else if (clazz.equals(MessageAttributesLocalDto.class)) {
            throw getNotEmbeddedClassException("pl.wp.data.message.local.MessageAttributesLocalDto");
        } else if (clazz.equals(InvoiceFlashcardLocalDto.class)) {
            pl_wp_data_message_local_InvoiceFlashcardLocalDtoRealmProxy.updateEmbeddedObject(realm, (InvoiceFlashcardLocalDto) oldObject, (InvoiceFlashcardLocalDto) newObject, cache, flags);
        } else if (clazz.equals(DeliveryFlashcardLocalDto.class)) {
            pl_wp_data_message_local_DeliveryFlashcardLocalDtoRealmProxy.updateEmbeddedObject(realm, (DeliveryFlashcardLocalDto) oldObject, (DeliveryFlashcardLocalDto) newObject, cache, flags);
        } else if (clazz.equals(ConversationLocalDto.class)) {
            throw getNotEmbeddedClassException("pl.wp.data.message.local.ConversationLocalDto");
        } else if (clazz.equals(AttachmentLocalDto.class)) {
            throw getNotEmbeddedClassException("pl.wp.data.message.local.AttachmentLocalDto");
        } else if (clazz.equals(ListingRuleLocalDto.class)) {
            throw getNotEmbeddedClassException("pl.wp.data.listing_rules.local.ListingRuleLocalDto");
        } else if (clazz.equals(BindersModeLocalDto.class)) {
            throw getNotEmbeddedClassException("pl.wp.data.listing_rules.local.BindersModeLocalDto");
        } else if (clazz.equals(FolderLocalDto.class)) {
            throw getNotEmbeddedClassException("pl.wp.data.folders.local.FolderLocalDto");
        } else if (clazz.equals(FolderCounterLocalDto.class)) {
            throw getNotEmbeddedClassException("pl.wp.data.folder_counters.local.FolderCounterLocalDto");
        } else if (clazz.equals(FlashcardSettingsLocalDto.class)) {
            throw getNotEmbeddedClassException("pl.wp.data.flashcards.local.FlashcardSettingsLocalDto");
        } else if (clazz.equals(ETagLocalDto.class)) {
            throw getNotEmbeddedClassException("pl.wp.data.etag.local.ETagLocalDto");
        } else if (clazz.equals(DraftAttachmentLocalDto.class)) {
            throw getNotEmbeddedClassException("pl.wp.data.draft_attachment.local.DraftAttachmentLocalDto");
        } else if (clazz.equals(DraftQuoteLocalDto.class)) {
            pl_wp_data_draft_local_DraftQuoteLocalDtoRealmProxy.updateEmbeddedObject(realm, (DraftQuoteLocalDto) oldObject, (DraftQuoteLocalDto) newObject, cache, flags);
        } else if (clazz.equals(DraftLocalDto.class)) {
            throw getNotEmbeddedClassException("pl.wp.data.draft.local.DraftLocalDto");
        } else if (clazz.equals(ContactLocalDto.class)) {
            throw getNotEmbeddedClassException("pl.wp.data.contacts.local.ContactLocalDto");
        } else if (clazz.equals(AliasLocalDto.class)) {
            throw getNotEmbeddedClassException("pl.wp.data.aliases.local.AliasLocalDto");
        } else {
            // Reached for classes outside the 27, including an unmanaged newObject whose
            // superclass is not one of the listed models.
            throw getMissingProxyClassException(clazz);
        }
    }
}

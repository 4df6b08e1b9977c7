/*
 * Removes every locally stored Realm object that belongs to one account. setUserEmail hands a
 * block to RealmOperations.execute, which runs it with a Realm as receiver, and the block deletes
 * matching objects across two lists of entity classes. Classes in one list record their owner in a
 * field named userEmail, and classes in the other in a field named email, so each list is queried
 * only by its own field name.
 */
package pl.wp.data.user_data.local

import io.realm.Realm
import io.realm.RealmModel
import kotlin.reflect.KClass
import pl.wp.data.aliases.local.AliasLocalDto
import pl.wp.data.base.realm.access.RealmOperations
import pl.wp.data.contacts.local.ContactLocalDto
import pl.wp.data.draft.local.DraftLocalDto
import pl.wp.data.draft_attachment.local.DraftAttachmentLocalDto
import pl.wp.data.etag.local.ETagLocalDto
import pl.wp.data.flashcards.local.FlashcardSettingsLocalDto
import pl.wp.data.folder_counters.local.FolderCounterLocalDto
import pl.wp.data.folders.local.FolderLocalDto
import pl.wp.data.listing_rules.local.BindersModeLocalDto
import pl.wp.data.listing_rules.local.ListingRuleLocalDto
import pl.wp.data.message.local.AttachmentLocalDto
import pl.wp.data.message.local.ConversationLocalDto
import pl.wp.data.message.local.MessageAttributesLocalDto
import pl.wp.data.message.local.MessageLocalDto
import pl.wp.data.message.local.MessageParticipantLocalDto
import pl.wp.data.offset.local.OffsetInfoLocalDto
import pl.wp.data.premium.baner.local.InboxPremiumAcquisitionBannerLocalDto
import pl.wp.data.premium_packages.local.PremiumAccountLocalDto
import pl.wp.data.premium_status.local.PremiumStatusLocalDto
import pl.wp.data.profile.local.ProfileLocalDto
import pl.wp.data.purchase.local.PremiumPurchaseLocalDto
import pl.wp.data.signature.local.SignatureLocalDto
import pl.wp.data.user_birthdate.local.UserBirthdateLocalDto

internal class UserDataLocalRepositoryImpl(
    private val realmOperations: RealmOperations,
) : UserDataLocalRepository {

    /**
     * Owner field of the classes from getUserEmailKeyedDtoClasses; the string must match the Realm
     * field name exactly, and the same holds for emailFieldName below.
     */
    private val userEmailFieldName = "userEmail"
    private val emailFieldName = "email"

    override suspend fun setUserEmail(email: String) {
        realmOperations.execute {
            writeUserEmailLocal(
                email = email,
            )
        }
    }

    /**
     * For each class, finds all objects whose field fieldToValue.first equals fieldToValue.second
     * and deletes them; a class with no match deletes nothing. Realm only allows
     * deleteAllFromRealm inside a write transaction.
     */
    private fun deleteWhereEqual(realm: Realm, fieldToValue: Pair<String, String>, types: List<KClass<out RealmModel>>) {
        types.forEach { type ->
            realm.where(type.java)
                .equalTo(fieldToValue.first, fieldToValue.second)
                .findAll().deleteAllFromRealm()
        }
    }


    /**
     * Entity classes owned through the email field; an email-keyed class left out of this list
     * keeps its rows after the account is deleted.
     */
    private fun getEmailKeyedDtoClasses(): List<KClass<out RealmModel>> = listOf(
        FlashcardSettingsLocalDto::class,
        FolderCounterLocalDto::class,
        FolderLocalDto::class,
        BindersModeLocalDto::class,
        ListingRuleLocalDto::class,
        AttachmentLocalDto::class,
        ConversationLocalDto::class,
        MessageAttributesLocalDto::class,
        MessageLocalDto::class,
        DraftAttachmentLocalDto::class,
        ProfileLocalDto::class,
        SignatureLocalDto::class,

        )

    /**
     * Entity classes owned through the userEmail field; a class put in the wrong list is queried
     * by the other field name instead of its own.
     */
    private fun getUserEmailKeyedDtoClasses(): List<KClass<out RealmModel>> = listOf(
        AliasLocalDto::class,
        ContactLocalDto::class,
        DraftLocalDto::class,
        ETagLocalDto::class,
        MessageParticipantLocalDto::class,
        PremiumStatusLocalDto::class,
        PremiumAccountLocalDto::class,
        PremiumPurchaseLocalDto::class,
        UserBirthdateLocalDto::class,
        InboxPremiumAcquisitionBannerLocalDto::class,
        OffsetInfoLocalDto::class,
    )

    // Deletes all objects stored for the given email.
    private fun Realm.writeUserEmailLocal(
        email: String,
    ) {
        // Both passes use the same email value, and each runs one query per listed class: eleven
        // for userEmail, then twelve for email.
        deleteWhereEqual(
            realm = this,
            fieldToValue = userEmailFieldName to email,
            types = getUserEmailKeyedDtoClasses()
        )
        deleteWhereEqual(
            realm = this,
            fieldToValue = emailFieldName to email,
            types = getEmailKeyedDtoClasses()
        )
    }
}

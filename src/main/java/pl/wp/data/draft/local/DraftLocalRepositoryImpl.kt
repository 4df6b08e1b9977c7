/*
 * Realm-backed draft storage. Each draft is a MessageLocalDto row with a link to its
 * DraftLocalDto. Queries use field-name strings, and a dotted path such as "draft.draftId" follows
 * that link. Every write runs inside realmOperations.execute and ends with the same cleanup: it
 * removes message fields no longer linked and draft attachments no longer tied to any draft. Reads
 * go through observe, observeAll or findAll on the same operations object.
 */
package pl.wp.data.draft.local

import io.realm.Realm
import io.realm.RealmResults

import pl.wp.data.base.realm.access.RealmOperations
import pl.wp.data.draft_attachment.local.DraftAttachmentLocalDto
import pl.wp.data.message.local.DeleteNotLinkedMessageFields
import pl.wp.data.message.local.MessageLocalDto

internal class DraftLocalRepositoryImpl(
    private val realmOperations: RealmOperations,
    private val deleteNotLinkedMessageFields: DeleteNotLinkedMessageFields,
) : DraftLocalRepository {

    /**
     * These strings must match the Realm model field names. A typo only fails when a query runs.
     */
    private val draftTableName = "draft"
    private val draftIdField = "draftId"
    private val messageEmailField = "email"
    private val draftUserEmailField = "userEmail"
    private val mailIdField = "mailId"
    private val conversationIdField = "conversation.conversationId"

    /**
     * Matches only messages of this account whose draft is marked to send.
     */
    override fun observeDraftMessages(email: String) = realmOperations.observeAll {
        where(MessageLocalDto::class.java)
            .equalTo(messageEmailField, email)
            .equalTo("$draftTableName.markedToSend", true)
    }

    override suspend fun saveDraft(draft: MessageLocalDto) {
        realmOperations.execute {
            insertOrUpdate(draft)
            // Cleanup runs after the insert, so objects left without a link by the replaced draft
            // are removed in the same execute block.
            deleteNotLinkedMessageFields.deleteAllNotLinked(this)
            deleteDraftAttachments(this)
        }
    }

    override suspend fun updateDrafts(
        userEmail: String,
        mailIds: List<String>,
        update: (List<MessageLocalDto>) -> List<MessageLocalDto>,
    ) {
        // Example: mailIds ["a"] matches a draft with mailId "a" and also every draft whose
        // rootDraftMailId is "a". The email is checked on the draft's userEmail, not on the
        // message's email.
        realmOperations.execute {
            // Drafts are matched by their own mail id or by the mail id of their root draft
            where(MessageLocalDto::class.java).beginGroup()
                .`in`("$draftTableName.$mailIdField", mailIds.toTypedArray()).or()
                .`in`("$draftTableName.rootDraftMailId", mailIds.toTypedArray())
                .endGroup()
                .and()
                .equalTo("$draftTableName.$draftUserEmailField", userEmail)
                .findAll()
                .let(update)
                .takeIf(List<MessageLocalDto>::isNotEmpty)
                ?.forEach(::insertOrUpdate)
                ?.also {
                    // Cleanup runs only when the callback returned rows. An empty result skips the
                    // writes and this step.
                    deleteNotLinkedMessageFields.deleteAllNotLinked(this)
                    deleteDraftAttachments(this)
                }
        }
    }

    override fun observeDraft(userEmail: String, draftId: String) = realmOperations
        .observe { queryMessageWithDraft(this, userEmail, draftId) }

    override suspend fun getDraftsByConversation(
        userEmail: String,
        conversationId: String,
    ) = realmOperations.findAll {
        where(MessageLocalDto::class.java)
            .equalTo(conversationIdField, conversationId).and()
            .equalTo(messageEmailField, userEmail).and()
            .isNotNull(draftTableName)
    }

    /**
     * Messages are deleted before draft DTOs because queryMessageWithDraft reaches the draft
     * through the message's link. Once the DTO is gone, that link is empty and those messages
     * would no longer match.
     */
    override suspend fun deleteDraft(userEmail: String, draftId: String) {
        realmOperations.execute {
            deleteDraftMessages(this, userEmail, draftId)
            deleteDraftDtos(this, userEmail, draftId)
            deleteNotLinkedMessageFields.deleteAllNotLinked(this)
            deleteDraftAttachments(this)
        }
    }

    private fun deleteDraftDtos(
        realm: Realm,
        userEmail: String,
        draftId: String,
    ) {
        queryDrafts(realm, userEmail, draftId).findAll().deleteAllFromRealm()
    }

    private fun deleteDraftMessages(
        realm: Realm,
        userEmail: String,
        draftId: String,
    ) {
        queryMessageWithDraft(realm, userEmail, draftId).findAll().deleteAllFromRealm()
    }

    private fun deleteDraftAttachments(realm: Realm) {
        // Deletes every attachment whose draft field is empty, that is, one that no draft refers
        // to any more.
        realm.where(DraftAttachmentLocalDto::class.java)
            .isEmpty(draftTableName).findAll().deleteAllFromRealm()
    }

    private fun queryDrafts(realm: Realm, userEmail: String, draftId: String) = realm
        .where(DraftLocalDto::class.java)
        .equalTo(draftIdField, draftId).and()
        .equalTo(draftUserEmailField, userEmail)

    /**
     * Filters on the linked draft's id but on the message's own email field.
     */
    private fun queryMessageWithDraft(realm: Realm, userEmail: String, draftId: String) = realm
        .where(MessageLocalDto::class.java)
        .equalTo("$draftTableName.$draftIdField", draftId).and()
        .equalTo(messageEmailField, userEmail)
}

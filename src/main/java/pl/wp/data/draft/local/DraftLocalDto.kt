package pl.wp.data.draft.local

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import pl.wp.data.draft_attachment.local.DraftAttachmentLocalDto
import pl.wp.data.message.local.MessageParticipantLocalDto

/**
 * A draft of the user, kept with its sync state until the server holds the same content. Its key
 * is the local id; mailId is the server's id once the draft was created there.
 */
open class DraftLocalDto(
    @PrimaryKey
    var draftId: String = "",
    var userEmail: String? = null,
    var mailId: String? = null,
    var rootDraftMailId: String? = null,
    var messageId: String? = null,
    var etag: String? = null,
    var sender: MessageParticipantLocalDto? = null,
    var recipients: RealmList<MessageParticipantLocalDto> = RealmList(),
    var ccRecipients: RealmList<MessageParticipantLocalDto> = RealmList(),
    var bccRecipients: RealmList<MessageParticipantLocalDto> = RealmList(),
    var replyTo: RealmList<MessageParticipantLocalDto> = RealmList(),
    var quote: DraftQuoteLocalDto? = null,
    var subject: String? = null,
    var content: String? = null,
    var parentId: String? = null,
    var messageState: String = "new",
    var lastModifiedMillis: Long? = null,
    var version: Int = 0,
    var sequence: Int = 0,
    var isLocal: Boolean = false,
    var isUnread: Boolean? = null,
    syncState: SyncState = SyncState.NOT_CREATED,
    var attachments: RealmList<DraftAttachmentLocalDto> = RealmList(),
) : RealmObject() {
    var isAnswered: Boolean = false
    var isFromTrustedSender: Boolean = false
    var isReadOnly: Boolean = false
    var markedToSend: Boolean = false
    var syncAttempts: Int = 0
    var sendAttempts: Int = 0
    var attachmentsErrorOccurred: Boolean = false
    var currentlyEdited: Boolean = false
    var sessionCreatedMillis: Long? = null

    // The name the older data path reads the attachments under.
    val attachmentsValue: RealmList<DraftAttachmentLocalDto> get() = attachments

    // Realm keeps the enum under its name.
    private var syncStateField: String = syncState.name
    var syncState: SyncState
        get() = SyncState.valueOf(syncStateField)
        set(value) {
            syncStateField = value.name
        }

    enum class SyncState {
        NOT_CREATED,
        CREATE_BLOCKED,
        CREATE_INVALID,
        TO_UPDATE,
        UPDATED,
        UPDATE_INVALID,
        TO_DELETE,
        SEND_BLOCKED,
    }
}

package pl.wp.data.draft_attachment.local

import io.realm.RealmObject
import io.realm.RealmResults
import io.realm.annotations.LinkingObjects
import io.realm.annotations.PrimaryKey
import pl.wp.data.draft.local.DraftLocalDto

/**
 * An attachment of a draft. Realm fills draft from DraftLocalDto.attachments; an attachment that
 * no draft lists any more is deleted.
 */
open class DraftAttachmentLocalDto(
    @PrimaryKey
    var id: String? = null,
    var email: String? = null,
) : RealmObject() {
    @LinkingObjects("attachments")
    val draft: RealmResults<DraftLocalDto>? = null

    // What the older data path (pl.wp.pocztao2.data.daoframework) keeps of a draft's attachment:
    // the mail service's id and file path (without the domain), its sizes and dates, and where its
    // upload stands (the sync state is stored by name).
    var remoteId: String? = null
    var name: String? = null
    var urlPath: String? = null
    // The attachment's file on the device, until the mail service holds it.
    var filePath: String? = null
    var thumbnailPath: String? = null
    var mimeType: String? = null
    var size: Long? = null
    var totalSize: Long? = null
    var incomingDateMillis: Long? = null
    var modificationDateMillis: Long? = null
    var storageState: String? = null
    var uploadProgress: Long? = null
    private var syncStateField: String = SyncState.NOT_SAVED.name
    var syncState: SyncState
        get() = SyncState.valueOf(syncStateField)
        set(value) {
            syncStateField = value.name
        }

    var idValue: String? get() = remoteId; set(value) { remoteId = value }
    var emailValue: String? get() = email; set(value) { email = value }
    var urlPathValue: String? get() = urlPath; set(value) { urlPath = value }
    var thumbnailPathValue: String? get() = thumbnailPath; set(value) { thumbnailPath = value }
    var mimeTypeValue: String? get() = mimeType; set(value) { mimeType = value }
    var sizeValue: Long? get() = size; set(value) { size = value }
    var totalSizeValue: Long? get() = totalSize; set(value) { totalSize = value }
    var incomingDateMillisValue: Long? get() = incomingDateMillis; set(value) { incomingDateMillis = value }
    var modificationDateMillisValue: Long? get() = modificationDateMillis; set(value) { modificationDateMillis = value }
    var storageStateValue: String? get() = storageState; set(value) { storageState = value }
    var uploadProgressValue: Long? get() = uploadProgress; set(value) { uploadProgress = value }
    var syncStateValue: SyncState get() = syncState; set(value) { syncState = value }

    // The names the older data path's copier writes the same values under.
    var fileUrl: String? get() = urlPath; set(value) { urlPath = value }
    var thumbnailUrlPostfix: String? get() = thumbnailPath; set(value) { thumbnailPath = value }
    var creationTimestampMillis: Long? get() = incomingDateMillis; set(value) { incomingDateMillis = value }
    var updatedAtMillis: Long? get() = modificationDateMillis; set(value) { modificationDateMillis = value }
    var backendState: String? get() = storageState; set(value) { storageState = value }
    var reuploadCount: Int = 0

    enum class SyncState {
        NOT_SAVED,
        SAVED,
        DECLARED,
        UPLOADED,
        COMMITTED,
        INVALID,
        TO_DELETE,
    }
}

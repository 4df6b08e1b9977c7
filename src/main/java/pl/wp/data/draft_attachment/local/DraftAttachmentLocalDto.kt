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
}

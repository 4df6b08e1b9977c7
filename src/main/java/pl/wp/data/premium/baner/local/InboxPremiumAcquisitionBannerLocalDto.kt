package pl.wp.data.premium.baner.local

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/**
 * Where and when the premium acquisition banner was placed in a user's inbox: the folder (a user
 * folder by its id) and the timestamps of the message it follows and of its creation.
 */
open class InboxPremiumAcquisitionBannerLocalDto() : RealmObject() {
    @PrimaryKey
    var userEmail: String = ""
    var folderIdentifierField: String = FolderIdentifierDto.USER.name
    var userFolderId: Int? = null
    var messageTimestampMillis: Long = 0L
    var creationTimestampMillis: Long = 0L

    constructor(
        userEmail: String,
        messageTimestampMillis: Long,
        creationTimestampMillis: Long,
        folderIdentifierDto: FolderIdentifierDto = FolderIdentifierDto.USER,
        userFolderId: Int? = null,
    ) : this() {
        this.userEmail = userEmail
        this.folderIdentifierField = folderIdentifierDto.name
        this.userFolderId = userFolderId
        this.messageTimestampMillis = messageTimestampMillis
        this.creationTimestampMillis = creationTimestampMillis
    }

    val folderIdentifierDto: FolderIdentifierDto
        get() = FolderIdentifierDto.valueOf(folderIdentifierField)

    enum class FolderIdentifierDto {
        RECEIVED,
        MAIN,
        OTHER,
        PROMOTIONS,
        NEWSLETTERS,
        SOCIAL,
        NOTIFICATIONS,
        SHOPPING,
        MONEY,
        BOOKING,
        PRESCRIPTIONS,
        SCHOOL,
        GAMING,
        ARCHIVE,
        SENT,
        TRASH,
        DRAFT,
        SPAM,
        IMPORTANT,
        USER,
    }
}

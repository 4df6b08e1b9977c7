package pl.wp.data.message.local

import io.realm.RealmObject
import io.realm.RealmResults
import io.realm.annotations.LinkingObjects
import io.realm.annotations.PrimaryKey

/**
 * Use this class to save message attachment info to Realm database.
 */
@Suppress("ConstructorParameterNaming")
open class AttachmentLocalDto(
    private var email: String? = null,
    private var id: String? = null,
    var name: String? = null,
    private var thumbnail: String? = null,
    var url: String? = null,
    private var incomingDateMillis: Long? = null,
    private var modificationDateMillis: Long? = null,
    private var size: Long? = null
) : RealmObject() {

    /**
     * This property is used as primary key of AttachmentLocalDto Realm object.
     * Use this property to get AttachmentLocalDto from db.
     */
    @Suppress("PropertyName")
    @PrimaryKey
    private var _uniqueId: String = "${url}#$email"

    /**
     * The message attributes that list this attachment (Realm fills it).
     */
    @LinkingObjects("attachments")
    val messages: RealmResults<MessageAttributesLocalDto>? = null

    /**
     * @param value Email
     */
    fun setEmailValue(value: String?) {
        // Only the email field changes here; _uniqueId was built from url and email at
        // construction and keeps the old value, so the primary key does not follow this setter.
        this.email = value
    }

    /**
     * @param value Id
     */
    fun setIdValue(value: String?) {
        this.id = value
    }

    /**
     * @return Id
     */
    fun getIdValue(): String? = this.id

    /**
     * @param value Modification date in millis.
     */
    fun setModificationDateMillisValue(value: Long?) {
        this.modificationDateMillis = value
    }

    /**
     * @return Modification date in millis.
     */
    fun getModificationDateMillisValue(): Long? = this.modificationDateMillis

    /**
     * @param value Incoming date in millis.
     */
    fun setIncomingDateMillisValue(value: Long?) {
        this.incomingDateMillis = value
    }

    /**
     * @return Incoming date in millis.
     */
    fun getIncomingDateMillisValue(): Long? = this.incomingDateMillis

    /**
     * @param thumbnail Attachment thumbnail.
     */
    fun setThumbnailValue(thumbnail: String?) {
        this.thumbnail = thumbnail
    }

    /**
     * @return Attachment thumbnail.
     */
    fun getThumbnailValue(): String? = this.thumbnail

    /**
     * @param size File size.
     */
    fun setSizeValue(size: Long?) {
        this.size = size
    }

    /**
     * @return File size.
     */
    fun getSizeValue(): Long? = this.size

    /**
     * Uses the same fields as equals, so equal objects hash equally. A null field contributes 0
     * through Kotlin's nullable hashCode.
     */
    override fun hashCode(): Int {
        var result = email.hashCode()
        result = 31 * result + id.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + thumbnail.hashCode()
        result = 31 * result + url.hashCode()
        result = 31 * result + modificationDateMillis.hashCode()
        result = 31 * result + incomingDateMillis.hashCode()
        result = 31 * result + size.hashCode()
        result = 31 * result + _uniqueId.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AttachmentLocalDto) return false

        if (email != other.email) return false
        if (id != other.id) return false
        if (name != other.name) return false
        if (thumbnail != other.thumbnail) return false
        if (url != other.url) return false
        if (incomingDateMillis != other.incomingDateMillis) return false
        if (modificationDateMillis != other.modificationDateMillis) return false
        if (size != other.size) return false
        if (_uniqueId != other._uniqueId) return false

        return true
    }

    /**
     * Email is masked. uniqueId is masked too, because it contains the email.
     */
    override fun toString(): String {
        return "AttachmentLocalDto(" +
                "email=***, " +
                "id=$id, " +
                "name=$name, " +
                "thumbnail=$thumbnail, " +
                "url=$url, " +
                "modificationDateMillis=$modificationDateMillis, " +
                "incomingDateMillis=$incomingDateMillis, " +
                "size=$size, " +
                "uniqueId=***)"
    }

}

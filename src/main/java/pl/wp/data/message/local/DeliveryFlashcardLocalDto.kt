/*
 * Holds one parcel-delivery record in Realm, keyed by its id, with carrier, pickup point,
 * coordinates, pickup code, QR link, sender, status and time limit. Values are set only through
 * the constructor, and each field except email has a read-only getter. Equality and hashing cover
 * all fourteen fields, and toString prints every field except email.
 */
package pl.wp.data.message.local

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/**
 * Email has no getter, so outside this class it only affects equals, hashCode and toString; id is
 * the Realm primary key, so two saved objects cannot share an id.
 */
@Suppress("ConstructorParameterNaming")
open class DeliveryFlashcardLocalDto(
    @PrimaryKey
    private var id: String? = null,
    private var email: String? = null,
    private var carrierType: String? = null,
    private var deliveryAddress: String? = null,
    private var pointId: String? = null,
    private var latitude: Float? = null,
    private var longitude: Float? = null,
    private var parcelId: String? = null,
    private var phone: String? = null,
    private var pickUpCode: String? = null,
    private var qrUrl: String? = null,
    private var sender: String? = null,
    private var status: String? = null,
    private var timeLimit: Long? = null
) : RealmObject() {

    /**
     * Return type is inferred from the field as String?, so the id is null until the constructor
     * sets it.
     */
    fun getId() = id

    fun getCarrierType(): String? = carrierType

    fun getDeliveryAddress(): String? = deliveryAddress

    fun getPointId(): String? = pointId

    fun getLatitude(): Float? = latitude

    fun getLongitude(): Float? = longitude

    fun getParcelId(): String? = parcelId

    fun getPhone(): String? = phone

    fun getPickUpCode(): String? = pickUpCode

    fun getQrUrl(): String? = qrUrl

    fun getSender(): String? = sender

    fun getStatus(): String? = status

    /**
     * @return parcel's time limit.
     */
    fun getTimeLimit(): Long? = timeLimit

    /**
     * Every field is compared, so two objects with the same id but, for example, a different
     * status are not equal, even though Realm would treat them as the same stored row.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DeliveryFlashcardLocalDto) return false

        if (id != other.id) return false
        if (email != other.email) return false
        if (carrierType != other.carrierType) return false
        if (deliveryAddress != other.deliveryAddress) return false
        if (pointId != other.pointId) return false
        if (latitude != other.latitude) return false
        if (longitude != other.longitude) return false
        if (parcelId != other.parcelId) return false
        if (phone != other.phone) return false
        if (pickUpCode != other.pickUpCode) return false
        if (qrUrl != other.qrUrl) return false
        if (sender != other.sender) return false
        if (status != other.status) return false
        if (timeLimit != other.timeLimit) return false

        return true
    }

    /**
     * Each nullable field uses Kotlin's Any?.hashCode, which gives 0 for null, so an object with
     * all fields null hashes to 0 (31 * 0 + 0 at each step); the fields match those in equals,
     * keeping the two consistent.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + email.hashCode()
        result = 31 * result + carrierType.hashCode()
        result = 31 * result + deliveryAddress.hashCode()
        result = 31 * result + pointId.hashCode()
        result = 31 * result + latitude.hashCode()
        result = 31 * result + longitude.hashCode()
        result = 31 * result + parcelId.hashCode()
        result = 31 * result + phone.hashCode()
        result = 31 * result + pickUpCode.hashCode()
        result = 31 * result + qrUrl.hashCode()
        result = 31 * result + sender.hashCode()
        result = 31 * result + status.hashCode()
        result = 31 * result + timeLimit.hashCode()
        return result
    }

    /**
     * Email is masked as *** while phone, delivery address and pickup code are printed as they
     * are.
     */
    override fun toString(): String {
        return "DeliveryFlashcardLocalDto(" +
                "id=$id, " +
                "email=***, " +
                "carrierType=$carrierType, " +
                "deliveryAddress=$deliveryAddress, " +
                "pointId=$pointId, " +
                "latitude=$latitude, " +
                "longitude=$longitude, " +
                "parcelId=$parcelId, " +
                "phone=$phone, " +
                "pickUpCode=$pickUpCode, " +
                "qrUrl=$qrUrl, " +
                "sender=$sender, " +
                "status=$status, " +
                "timeLimit=$timeLimit)"
    }
}

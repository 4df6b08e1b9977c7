/*
 * Persists one delivery highlight as a Realm object: carrier, parcel and pickup details, position,
 * sender, status and a time limit. parentCollection links back to the HighlightsCollectionRealm
 * that groups the highlights of one mail, while that collection keeps its own deliveryHighlights
 * list. The link and the list are separate columns, so setting one does not fill in the other. The
 * accessors only read and write fields.
 */
package pl.wp.pocztao2.data.model.realm.highlights;

import io.realm.RealmObject;

public class DeliveryHighlightRealm extends RealmObject {

    public String id;

    /**
     * The owning user id is stored on each highlight itself rather than reached through
     * parentCollection, which holds only a mail id and the two lists.
     */
    public String userId;

    /**
     * A Realm link to a single object, which reads null when no collection has been set.
     */
    public HighlightsCollectionRealm parentCollection;

    public String carrierType;

    public String deliveryAddress;

    /**
     * latitude and longitude are single-precision floats. A record that was never given a position
     * reads 0 for both, which is also a valid coordinate.
     */
    public float latitude;

    public float longitude;

    public String parcelId;

    public String phone;

    public String pickupCode;

    public String pointId;

    public String qrUrl;

    public String sender;

    public String status;

    /**
     * A primitive long, so a time limit that was never set reads 0.
     */
    public long timeLimit;

    public String getCarrierType() {
        return carrierType;
    }

    public String getDeliveryAddress() {
        return deliveryAddress;
    }

    public String getId() {
        return id;
    }

    public float getLatitude() {
        return latitude;
    }

    public float getLongitude() {
        return longitude;
    }

    public String getParcelId() {
        return parcelId;
    }

    public HighlightsCollectionRealm getParentCollection() {
        return parentCollection;
    }

    public String getPhone() {
        return phone;
    }

    public String getPickupCode() {
        return pickupCode;
    }

    public String getPointId() {
        return pointId;
    }

    public String getQrUrl() {
        return qrUrl;
    }

    public String getSender() {
        return sender;
    }

    public String getStatus() {
        return status;
    }

    public long getTimeLimit() {
        return timeLimit;
    }

    public String getUserId() {
        return userId;
    }

    public void setCarrierType(String carrierType) {
        this.carrierType = carrierType;
    }

    public void setDeliveryAddress(String deliveryAddress) {
        this.deliveryAddress = deliveryAddress;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLatitude(float latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(float longitude) {
        this.longitude = longitude;
    }

    public void setParcelId(String parcelId) {
        this.parcelId = parcelId;
    }

    public void setParentCollection(HighlightsCollectionRealm parentCollection) {
        this.parentCollection = parentCollection;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPickupCode(String pickupCode) {
        this.pickupCode = pickupCode;
    }

    public void setPointId(String pointId) {
        this.pointId = pointId;
    }

    public void setQrUrl(String qrUrl) {
        this.qrUrl = qrUrl;
    }

    public void setSender(String sender) {
        this.sender = sender;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTimeLimit(long timeLimit) {
        this.timeLimit = timeLimit;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}

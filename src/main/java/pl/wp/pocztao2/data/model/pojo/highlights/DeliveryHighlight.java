/*
 * Holds the details of one parcel delivery found in a message, beyond the id and message it
 * inherits from Highlight. Every field is public and also has a getter and setter, so code may
 * read or write it either way with the same effect. No setter checks its value.
 */
package pl.wp.pocztao2.data.model.pojo.highlights;

/**
 * A parcel delivery found in a message: its carrier, status, pick-up point and code, and the time
 * limit for the pick-up.
 */
public class DeliveryHighlight extends Highlight {

    public String sender;
    public String status;
    public String deliveryAddress;
    public String carrierType;
    public String pointId;
    public String pickupCode;
    /**
     * qrUrl and the other strings stay null until set, and nothing here checks their form.
     */
    public String qrUrl;
    /**
     * timeLimit, latitude and longitude are primitives that start at 0 when unset, so a zero
     * cannot be told apart from a missing value.
     */
    public long timeLimit;
    public String parcelId;
    /**
     * A float keeps about seven significant digits, so a coordinate such as 52.2297 is held
     * closely but not exactly.
     */
    public float latitude;
    public float longitude;
    public String phone;

    public String getSender() {
        return sender;
    }

    public void setSender(String sender) {
        this.sender = sender;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getDeliveryAddress() {
        return deliveryAddress;
    }

    public void setDeliveryAddress(String deliveryAddress) {
        this.deliveryAddress = deliveryAddress;
    }

    public String getCarrierType() {
        return carrierType;
    }

    public void setCarrierType(String carrierType) {
        this.carrierType = carrierType;
    }

    public String getPointId() {
        return pointId;
    }

    public void setPointId(String pointId) {
        this.pointId = pointId;
    }

    public String getPickupCode() {
        return pickupCode;
    }

    public void setPickupCode(String pickupCode) {
        this.pickupCode = pickupCode;
    }

    public String getQrUrl() {
        return qrUrl;
    }

    public void setQrUrl(String qrUrl) {
        this.qrUrl = qrUrl;
    }

    public long getTimeLimit() {
        return timeLimit;
    }

    public void setTimeLimit(long timeLimit) {
        this.timeLimit = timeLimit;
    }

    public String getParcelId() {
        return parcelId;
    }

    public void setParcelId(String parcelId) {
        this.parcelId = parcelId;
    }

    public float getLatitude() {
        return latitude;
    }

    public void setLatitude(float latitude) {
        this.latitude = latitude;
    }

    public float getLongitude() {
        return longitude;
    }

    public void setLongitude(float longitude) {
        this.longitude = longitude;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}

/*
 * Describes a device registered for push notifications. It holds the token and the platform type
 * sent to the backend, plus the id and timestamp the backend assigns. Equality prefers the backend
 * id when both timestamps match. Otherwise it falls back to token and type, which is why hashCode
 * cannot use any field.
 */
package pl.wp.pocztao2.data.model.pojo.push;

import com.google.gson.annotations.SerializedName;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class PushDevice {
    /**
     * Marks strings meant to hold one of the platform constants below. It has no runtime
     * retention, so nothing checks the value at runtime.
     */
    @Retention(RetentionPolicy.CLASS)
    public @interface Type {}

    public static final String DESKTOP = "chrome";
    public static final String IOS = "ios";
    public static final String ANDROID_GOOGLE = "android";
    public static final String ANDROID_HUAWEI = "android_huawei";

    @SerializedName("registration_id")
    private String pushToken;
    @Type
    private String type;
    @SerializedName("id")
    private String backendId;
    @SerializedName("added")
    private long addedTimeMillis;

    /**
     * The backend id stays null and the timestamp 0 until setters or deserialization fill them in.
     */
    public PushDevice(String pushToken, @Type String type) {
        this.pushToken = pushToken;
        this.type = type;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        PushDevice that = (PushDevice) o;

        // When the timestamps match and this device has a backend id, that id alone decides the
        // result. Token and type are then ignored.
        if (addedTimeMillis == that.addedTimeMillis) {
            if (backendId != null) {
                return backendId.equals(that.backendId);
            }
        }

        // Reached when the timestamps differ or this id is null. This device's own id is not
        // checked here. For example, this id "a" at time 5 and the other id null at time 7, with
        // the same token and type, counts as equal. pushToken and type must be non-null on this
        // side to get here.
        return that.backendId == null && pushToken.equals(that.pushToken) && type.equals(that.type);
    }

    public long getAddedTimeMillis() {
        return addedTimeMillis;
    }

    public String getBackendId() {
        return backendId;
    }

    public String getPushToken() {
        return pushToken;
    }

    @Type
    public String getType() {
        return type;
    }

    @Override
    public int hashCode() {
        // equals() can match devices that differ in backend id, token, type or timestamp, so no
        // single field can feed the hash without giving equal devices different hash codes.
        return 0;
    }

    public void setAddedTimeMillis(long addedTimeMillis) {
        this.addedTimeMillis = addedTimeMillis;
    }

    public void setBackendId(String backendId) {
        this.backendId = backendId;
    }

    public void setPushToken(String pushToken) {
        this.pushToken = pushToken;
    }

    public void setType(@Type String type) {
        this.type = type;
    }
}

/*
 * Realm-stored pairing of a user ID with an ETag value and the URL it belongs to, with equality
 * and hashing over all three strings.
 */
package pl.wp.pocztao2.data.model.realm;

import io.realm.RealmObject;

import java.util.Objects;

public class ETagRealm extends RealmObject {
    private String userId;
    private String etagValue;
    private String etagUrl;

    /**
     * Matches only when URL, value and user ID all agree; through Objects.equals, a missing field
     * equals only another missing field.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ETagRealm)) return false;
        ETagRealm etagRealm = (ETagRealm) o;
        return Objects.equals(getEtagUrl(), etagRealm.getEtagUrl()) &&
                Objects.equals(getEtagValue(), etagRealm.getEtagValue()) &&
                Objects.equals(getUserId(), etagRealm.getUserId());
    }

    @Override
    public int hashCode() {
        // Hashing starts from the URL and folds in the value, then the user ID, as result =
        // 31*result + hash, where a null field adds 0, so three nulls give 0.
        int result = getEtagUrl() != null ? getEtagUrl().hashCode() : 0;
        result = 31 * result + (getEtagValue() != null ? getEtagValue().hashCode() : 0);
        result = 31 * result + (getUserId() != null ? getUserId().hashCode() : 0);
        return result;
    }

    public String getEtagUrl() {
        return etagUrl;
    }

    public String getEtagValue() {
        return etagValue;
    }

    public String getUserId() {
        return userId;
    }

    public void setEtagUrl(String etagUrl) {
        this.etagUrl = etagUrl;
    }

    public void setEtagValue(String etagValue) {
        this.etagValue = etagValue;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}

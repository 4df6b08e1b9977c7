/*
 * Realm-stored auto-responder settings for one user ID: an enabled flag, sender and recipient
 * strings, and subject and message text, with value-based equality across all six fields.
 */
package pl.wp.pocztao2.data.model.realm.profile;

import io.realm.RealmObject;

import java.util.Objects;

public class AutoResponderRealm extends RealmObject {

    /**
     * A primitive boolean, so an object whose flag was never set through setEnabled reads as false
     * rather than null.
     */
    private boolean enabled;
    private String from;
    private String message;
    private String subject;
    private String to;

    private String userId;

    /**
     * The boolean is compared first with ==, and the five strings are then compared in a
     * null-tolerant way, so two unset responders for the same user are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof AutoResponderRealm)) return false;
        AutoResponderRealm that = (AutoResponderRealm) o;
        return isEnabled() == that.isEnabled() &&
                Objects.equals(getFrom(), that.getFrom()) &&
                Objects.equals(getMessage(), that.getMessage()) &&
                Objects.equals(getSubject(), that.getSubject()) &&
                Objects.equals(getTo(), that.getTo()) &&
                Objects.equals(getUserId(), that.getUserId());
    }

    @Override
    public int hashCode() {
        // The flag seeds the hash as 1 or 0, and each string then multiplies it by 31 and adds its
        // own hash, or 0 when null; a disabled responder with every string null hashes to 0.
        int result = (isEnabled() ? 1 : 0);
        result = 31 * result + (getFrom() != null ? getFrom().hashCode() : 0);
        result = 31 * result + (getMessage() != null ? getMessage().hashCode() : 0);
        result = 31 * result + (getSubject() != null ? getSubject().hashCode() : 0);
        result = 31 * result + (getTo() != null ? getTo().hashCode() : 0);
        result = 31 * result + (getUserId() != null ? getUserId().hashCode() : 0);
        return result;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public String getFrom() {
        return from;
    }

    public String getMessage() {
        return message;
    }

    public String getSubject() {
        return subject;
    }

    public String getTo() {
        return to;
    }

    public String getUserId() {
        return userId;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setTo(String to) {
        this.to = to;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}

/*
 * Carries the autoresponder settings between the local store and the API. An instance is either
 * built empty and filled field by field, or copied in one step from a stored AutoResponderRealm
 * record. The getters and setters then read and change that copy.
 */
package pl.wp.pocztao2.data.model.pojo.autoresponder;

import pl.wp.pocztao2.data.model.realm.profile.AutoResponderRealm;

/**
 * The automatic reply: whether it is on, its subject and message, and the dates (as the server
 * writes them) between which it answers.
 */
public class AutoResponderData {

    private boolean enabled;
    private String subject;
    private String message;
    private String from;
    private String to;

    /**
     * Leaves enabled false and every text field null until they are set.
     */
    public AutoResponderData() {
    }

    /**
     * Takes a snapshot: later changes to the realm record do not reach this object, and changes
     * here do not reach the record.
     */
    public AutoResponderData(AutoResponderRealm realm) {
        enabled = realm.isEnabled();
        subject = realm.getSubject();
        message = realm.getMessage();
        from = realm.getFrom();
        to = realm.getTo();
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getTo() {
        return to;
    }

    public void setTo(String to) {
        this.to = to;
    }
}

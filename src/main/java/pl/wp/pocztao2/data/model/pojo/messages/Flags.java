/*
 * Maps the flag object of a message as the mail API sends it. Gson fills the public fields by key,
 * and @SerializedName renames three of them.
 */
package pl.wp.pocztao2.data.model.pojo.messages;

import com.google.gson.annotations.SerializedName;

/**
 * The flags of a message, as the mail API sends them.
 */
public class Flags {

    /**
     * Each flag is a primitive boolean, so a key missing from the JSON reads as false. This
     * differs from the nullable flags of ConversationResponse.
     */
    public boolean unread;
    public boolean draft;
    public boolean answered;
    public boolean mailing;
    @SerializedName("listUnsubscribe")
    public boolean unsubscribePossible;
    /**
     * fromTrustedSender and fromTrustedSenderPro come from separate keys and are independent:
     * either may be true without the other.
     */
    @SerializedName("verifiedSender")
    public boolean fromTrustedSender;
    @SerializedName("verifiedSenderPro")
    public boolean fromTrustedSenderPro;

    /**
     * Each getter and setter touches only its own field, so direct field access and the accessors
     * are interchangeable.
     */
    public boolean isUnread() {
        return unread;
    }

    public void setUnread(boolean unread) {
        this.unread = unread;
    }

    public boolean isDraft() {
        return draft;
    }

    public void setDraft(boolean draft) {
        this.draft = draft;
    }

    public boolean isAnswered() {
        return answered;
    }

    public void setAnswered(boolean answered) {
        this.answered = answered;
    }

    public boolean isMailing() {
        return mailing;
    }

    public void setMailing(boolean mailing) {
        this.mailing = mailing;
    }

    public boolean isUnsubscribePossible() {
        return unsubscribePossible;
    }

    public void setUnsubscribePossible(boolean unsubscribePossible) {
        this.unsubscribePossible = unsubscribePossible;
    }

    public boolean isFromTrustedSender() {
        return fromTrustedSender;
    }

    public void setFromTrustedSender(boolean fromTrustedSender) {
        this.fromTrustedSender = fromTrustedSender;
    }

    public boolean isFromTrustedSenderPro() {
        return fromTrustedSenderPro;
    }

    public void setFromTrustedSenderPro(boolean fromTrustedSenderPro) {
        this.fromTrustedSenderPro = fromTrustedSenderPro;
    }
}

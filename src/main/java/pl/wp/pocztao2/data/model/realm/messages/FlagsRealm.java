/*
 * Realm-persisted set of four boolean message states plus the owning user id, read and written
 * only through simple accessors that return or assign the matching field with no checks.
 */
package pl.wp.pocztao2.data.model.realm.messages;

import io.realm.RealmObject;

public class FlagsRealm extends RealmObject {

    public boolean answered;
    /**
     * Unlike the booleans, which default to false, userId starts as null until setUserId assigns
     * it.
     */
    public String userId;
    public boolean draft;
    public boolean mailing;
    public boolean unread;

    public String getUserId() {
        return userId;
    }

    public boolean isAnswered() {
        return answered;
    }

    public boolean isMailing() {
        return mailing;
    }

    public boolean isDraft() {
        return draft;
    }

    public boolean isUnread() {
        return unread;
    }

    public void setAnswered(boolean answered) {
        this.answered = answered;
    }

    public void setDraft(boolean draft) {
        this.draft = draft;
    }

    public void setMailing(boolean mailing) {
        this.mailing = mailing;
    }

    public void setUnread(boolean unread) {
        this.unread = unread;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

}

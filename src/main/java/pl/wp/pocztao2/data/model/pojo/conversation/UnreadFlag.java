package pl.wp.pocztao2.data.model.pojo.conversation;

/**
 * The flag that a change of the unread state sends.
 */
public class UnreadFlag {

    public boolean unread;

    public boolean isUnread() {
        return unread;
    }
}

/*
 * Orders messages by modification time, earliest first, puts null messages before every non-null
 * one and treats two nulls as equal; for dates 5 and 9, the message dated 5 sorts first.
 */
package pl.wp.pocztao2.data.daoframework.persistencemanagers.db.conversation.helpers;

import java.util.Comparator;

import pl.wp.data.message.local.MessageLocalDto;

public class MessageModificationComparator implements Comparator<MessageLocalDto> {
    @Override
    public int compare(MessageLocalDto m1, MessageLocalDto m2) {
        if (m1 == null && m2 == null) {
            return 0;
        } else if (m1 != null && m2 != null) {
            return Long.compare(m1.getModificationDateMillisValue(), m2.getModificationDateMillisValue());
        } else if (m1 == null) {
            return -1;
        } else {
            return 1;
        }
    }
}

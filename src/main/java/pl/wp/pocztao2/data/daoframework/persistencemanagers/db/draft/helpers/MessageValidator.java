package pl.wp.pocztao2.data.daoframework.persistencemanagers.db.draft.helpers;

import pl.wp.data.message.local.MessageLocalDto;
import pl.wp.pocztao2.exceptions.DbOperationException;

/**
 * Lets a draft operation go on only with a stored message that holds a draft.
 */
public class MessageValidator {

    public void validate(MessageLocalDto message) {
        if (message == null || !message.isValid() || message.getDraftValue() == null) {
            throw new DbOperationException("The message is no stored draft", null);
        }
    }
}

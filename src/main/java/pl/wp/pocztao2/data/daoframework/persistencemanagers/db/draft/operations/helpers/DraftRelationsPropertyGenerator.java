/*
 * Derives subject lines and type strings for drafts that reply to or forward a stored message.
 * Each subject is a localized prefix string resource, read through the application context, joined
 * to the original subject.
 */
package pl.wp.pocztao2.data.daoframework.persistencemanagers.db.draft.operations.helpers;

import android.content.Context;

import pl.wp.pocztao2.ApplicationPoczta;
import pl.wp.pocztao2.R;
import pl.wp.pocztao2.data.model.realm.messages.MessageRealm;

public class DraftRelationsPropertyGenerator {
    /**
     * Returns an empty string, not null, when the message has no subject. Otherwise the prefix is
     * prepended as is, even if the subject already starts with it.
     */
    public String forwardSubject(MessageRealm mr) {
        String result = "";
        if (mr.subject != null){
            Context context = ApplicationPoczta.getContext();
            result =  context.getString(R.string.composer_forward_prefix) + mr.subject;}
        return result;
    }

    public String replySubject(MessageRealm mr){
        String result = "";
        if (mr.subject != null) {
            Context context = ApplicationPoczta.getContext();
            result = context.getString(R.string.composer_reply_prefix) + mr.subject;
        }
        return result;
    }

    /**
     * These are the fixed type markers for the two draft relations, forward and reply.
     */
    public String getForwardType(){
        return "forward";
    }

    public String getReplyType(){
        return "reply";
    }
}

/*
 * Moves each given conversation to a new label by swapping labels on all of its stored messages.
 * The conversation's current label is the default source, but the first system label in its label
 * ids that labelState does not ignore takes precedence. When the source already equals the target,
 * nothing changes.
 */
package pl.wp.pocztao2.data.daoframework.persistencemanagers.db.conversation.operations.update;

import java.util.List;

import pl.wp.pocztao2.data.model.pojo.conversation.Conversation;
import pl.wp.pocztao2.data.model.realm.conversations.ConversationRealm;
import pl.wp.pocztao2.utils.label.LabelState;
import pl.wp.pocztao2.utils.label.LabelUtils;

/**
 *         Update labels of a given list of conversations
 */

public class UpdateConversationsLabel extends AConversationUpdateLabelOperation {
    public final List<Conversation> conversations;
    public final int label;
    /**
     * Decides which system labels are skipped when picking the source label. It is created fresh
     * in the constructor and is not final, so callers may replace it before execute.
     */
    public LabelState labelState;

    /**
     *
     * @param conversations conversations list
     * @param newLabel their new label
     */
    public UpdateConversationsLabel(List<Conversation> conversations, int newLabel){
        this.labelState = new LabelState();
        this.conversations = conversations;
        this.label = newLabel;
    }

    @Override
    public void execute() {
        ConversationRealm cr;
        int firstStandardLabel;
        for(Conversation c : conversations){
            cr = getMediator().getFinders().getConversationFinder().findConversation(c.getLocalId());
            // Conversations with no stored counterpart are skipped without notice.
            if(cr != null){
                // don't update labels if source is same as the target
                firstStandardLabel = c.getCurrentLabel();
                for(int i : c.getLabelids()){
                    if(LabelUtils.isSystemLabel(i) && ! labelState.isIgnored(i)) {
                        firstStandardLabel = i;
                        break;
                    }
                }
                // For example, if the first non-ignored system label is 5 and the target is 5, the
                // conversation is left alone. If the target is 7, every message loses 5 and gains
                // 7.
                if(firstStandardLabel != label){
                    replaceLabels(cr.getMessages(), label, firstStandardLabel);
                }
            }
        }

    }
}

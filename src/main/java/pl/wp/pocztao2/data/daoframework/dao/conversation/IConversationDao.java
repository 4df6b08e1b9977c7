package pl.wp.pocztao2.data.daoframework.dao.conversation;

import java.util.List;

import pl.wp.pocztao2.data.daoframework.dao.base.IAsyncResultsDao;
import pl.wp.pocztao2.data.model.pojo.IListingObject;
import pl.wp.pocztao2.data.model.pojo.conversation.ChangeLabelsParams;
import pl.wp.pocztao2.data.model.pojo.conversation.Conversation;
import pl.wp.pocztao2.data.model.pojo.messages.IMessage;

public interface IConversationDao extends IAsyncResultsDao {

    /**
     * Events for conversation operations. Next and previous each have a found and a not-found
     * event, so a listener for one direction must handle both.
     */
    enum Events {
        DATA_RESPONSE,
        NEXT_CONVERSATION,
        PREV_CONVERSATION,
        NEXT_CONVERSATION_NOT_FOUND,
        PREV_CONVERSATION_NOT_FOUND,
        REQUEST_UPDATE_UNREAD_FLAG,
        UNREAD_FLAG_CHANGED,
        REQUEST_LABEL_CHANGE,
        CONVERSATION_LABEL_CHANGED,
        CONVERSATION_REMOVED,
        ON_ERROR
    }

    Conversation getConversation(int index);

    void changeLabels(ChangeLabelsParams changeLabelsParams);

    void deleteConversations(List<IListingObject> list);

    long getUnreadCount();

    long getTotalCount();

    IMessage findMessage(String id);

    void updateUnreadFlag(List<IListingObject> list);
}

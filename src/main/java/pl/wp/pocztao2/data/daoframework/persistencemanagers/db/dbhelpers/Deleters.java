package pl.wp.pocztao2.data.daoframework.persistencemanagers.db.dbhelpers;

import io.realm.RealmObject;

import java.util.List;

import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.attachment.helpers.AttachmentDeleter;
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.conversation.helpers.ConversationDeleter;
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.draft.helpers.DraftDeleter;
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.segregator.helpers.SegregatorsDeleter;

/**
 * The deleting helpers of one mediator, and the removal of every object of a list.
 */
public class Deleters {
    public final DbOperationsMediator mediator;
    private AttachmentDeleter attachmentDeleter;
    private ConversationDeleter conversationDeleter;
    private DraftDeleter draftDeleter;
    private SegregatorsDeleter segregatorsDeleter;

    public Deleters(DbOperationsMediator mediator) {
        this.mediator = mediator;
    }

    /**
     * Deletes each object of the list from its Realm, from the last one, since Realm drops deleted
     * objects from the lists that hold them. A null list or an invalid object is skipped.
     */
    public static void deleteAll(List<? extends RealmObject> objects) {
        if (objects == null) {
            return;
        }
        for (int i = objects.size() - 1; i >= 0; i--) {
            RealmObject object = objects.get(i);
            if (object != null && object.isValid()) {
                object.deleteFromRealm();
            }
        }
    }

    public AttachmentDeleter getAttachmentDeleter() {
        if (attachmentDeleter == null) attachmentDeleter = new AttachmentDeleter(mediator);
        return attachmentDeleter;
    }

    public ConversationDeleter getConversationDeleter() {
        if (conversationDeleter == null) conversationDeleter = new ConversationDeleter(mediator);
        return conversationDeleter;
    }

    public DraftDeleter getDraftDeleter() {
        if (draftDeleter == null) draftDeleter = new DraftDeleter(mediator);
        return draftDeleter;
    }

    public SegregatorsDeleter getSegregatorsDeleter() {
        if (segregatorsDeleter == null) segregatorsDeleter = new SegregatorsDeleter(mediator);
        return segregatorsDeleter;
    }
}

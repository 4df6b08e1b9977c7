/*
 * Shared label-editing steps for conversation update operations that run as realm saves.
 * Subclasses call replaceLabels, addLabel or removeLabel on a MessageRealm's label list, which
 * changes the stored relation directly. Label lookups go through the mediator that this operation
 * owns and returns from getMediator. Adding a standard label first strips every standard label
 * already on the message.
 */
package pl.wp.pocztao2.data.daoframework.persistencemanagers.db.conversation.operations.update;

import java.util.List;

import pl.wp.pocztao2.data.daoframework.persistencemanagers.base.operations.ARealmSaveOperation;
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.dbhelpers.DbOperationsMediator;
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.dbhelpers.IDbOperationHelperClient;
import pl.wp.pocztao2.data.model.realm.LabelRealm;
import pl.wp.pocztao2.data.model.realm.messages.MessageRealm;
import pl.wp.pocztao2.scriptorium.ScriptoriumExtensions;
import pl.wp.pocztao2.utils.label.LabelUtils;

/**
 *         Base class for all operations based on adding, removing and moving labels from {@link pl.wp.pocztao2.data.model.realm.messages.MessageRealm}
 */

public abstract class AConversationUpdateLabelOperation extends ARealmSaveOperation implements IDbOperationHelperClient{
    /**
     * Created once per operation with this operation as its client; addLabel uses it to find
     * labels by id.
     */
    public final DbOperationsMediator mediator = new DbOperationsMediator(this);

    /**
     * Removes before adding, so when both ids are equal the message ends up still holding that
     * label.
     */
    public void replaceLabels(Iterable<MessageRealm> iterable, int labelToAdd, int labelToRemove){
        for(MessageRealm mr : iterable){
            removeLabel(mr, labelToRemove);
            addLabel(mr, labelToAdd);
        }
    }

    /**
     * A message may contain at most 1 Standard label at a time.
     */
    public final void addLabel(MessageRealm mr, int labelToAdd){
        List<LabelRealm> labels = mr.getLabels();
        LabelRealm lr = mediator.getFinders().getLabelFinder().findLabelById(labelToAdd);
        // An unknown label id is logged and skipped, and the message's labels stay unchanged.
        if(lr == null){
            ScriptoriumExtensions.logException(new Exception("You want to add non existing label: " + labelToAdd), this);
            return;
        }
        if(LabelUtils.isStandardLabel(labelToAdd)){
            //removing all Standard labels above - since we assume there can be only one max of them.
            for(int k = labels.size() - 1; k >= 0;k--){
                // Walks backwards because removeLabel shrinks this same list. If the label being
                // added is already present, it is removed here and then added back below.
                if(LabelUtils.isStandardLabel(labels.get(k).getId())){
                    removeLabel(mr, labels.get(k).getId());
                }
            }
        }
        // The contains check stops the same label from being listed twice.
        if(! labels.contains(lr)) {
            labels.add(lr);
        }
    }

    /**
     * Returns how many entries with this id were removed, or 0 if there were none. It scans from
     * the end so that each removal does not shift the indices still to visit.
     */
    public final int removeLabel(MessageRealm mr, int labelIdToRemove){
        List<LabelRealm> labels = mr.getLabels();
        int j = 0;
        for(int k = labels.size() - 1; k >= 0;k--){
            if(labels.get(k).getId() == labelIdToRemove){
                labels.remove(k);
                j ++;
            }
        }
        return j;
    }

    @Override
    public DbOperationsMediator getMediator() {
        return mediator;
    }
}

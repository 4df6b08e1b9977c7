/*
 * Copies fields from an incoming MessageApi onto its stored MessageRealm in three separate steps,
 * one each for flags, labels and mailing info. The label step reaches the shared label finder and
 * creator through the mediator inherited from DbOperationsHelper, so it works against the same
 * store as the other helpers.
 */
package pl.wp.pocztao2.data.daoframework.persistencemanagers.db.listing.helpers;

import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.dbhelpers.DbOperationsHelper;
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.dbhelpers.DbOperationsMediator;
import pl.wp.pocztao2.data.model.pojo.messages.MessageApi;
import pl.wp.pocztao2.data.model.realm.LabelRealm;
import pl.wp.pocztao2.data.model.realm.messages.MessageRealm;

public class ListingCopier extends DbOperationsHelper {

    public ListingCopier(DbOperationsMediator mediator) {
        super(mediator);
    }

    /**
     * Overwrites the four flags one by one on the realm object's existing flags holder, which is
     * read here but never created.
     */
    public void copyFlags(MessageApi message, MessageRealm messageRealm) {
        messageRealm.getFlags().setAnswered(message.getFlags().isAnswered());
        messageRealm.getFlags().setDraft(message.getFlags().isDraft());
        messageRealm.getFlags().setMailing(message.getFlags().isMailing());
        messageRealm.getFlags().setUnread(message.getFlags().isUnread());
    }

    /**
     * Each label id is looked up first and created only when absent, so one LabelRealm per id is
     * reused. The contains check keeps the message's list free of duplicates, so an id listed
     * twice is added once. Labels already on the realm but absent from the message are kept.
     */
    public void copyLabels(MessageApi message, MessageRealm messageRealm) {
        for (int id : message.getLabels()) {
            LabelRealm label = mediator.getFinders().getLabelFinder().findById(id);
            if (label == null) {
                label = mediator.getCreators().getLabelCreator().create(id);
            }

            if (!messageRealm.getLabels().contains(label)) {
                messageRealm.getLabels().add(label);
            }
        }
    }

    /**
     * Sets the mailing marker to true whatever the message's own mailing flag says, then copies
     * cid, mid and skin from the message's mailing info.
     */
    public void copyMailingInfo(MessageApi message, MessageRealm messageRealm) {
        messageRealm.getMessageAttributes().getMailingInfo().setMailing(true);
        messageRealm.getMessageAttributes().getMailingInfo().setCid(message.getMailingInfo().getCid());
        messageRealm.getMessageAttributes().getMailingInfo().setMid(message.getMailingInfo().getMid());
        messageRealm.getMessageAttributes().getMailingInfo().setSkin(message.getMailingInfo().getSkin());
    }
}

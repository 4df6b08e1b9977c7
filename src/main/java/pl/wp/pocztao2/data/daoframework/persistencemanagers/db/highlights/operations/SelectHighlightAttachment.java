package pl.wp.pocztao2.data.daoframework.persistencemanagers.db.highlights.operations;

import pl.wp.pocztao2.data.base.Mapper;
import pl.wp.pocztao2.data.daoframework.persistencemanagers.base.operations.ARealmSelectOperation;
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.dbhelpers.DbOperationsMediator;
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.dbhelpers.IDbOperationHelperClient;
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.highlights.mappers.AttachmentR2PMapper;
import pl.wp.pocztao2.data.model.pojo.attachments.Attachment;
import pl.wp.pocztao2.data.model.realm.attachments.AttachmentRealm;

/**
 * Select operation that loads the highlight attachment of one mail and maps the stored
 * AttachmentRealm to an Attachment with AttachmentR2PMapper.
 */
public class SelectHighlightAttachment extends ARealmSelectOperation<AttachmentRealm, Attachment> implements
        IDbOperationHelperClient {


    public final String accountEmail;
    public final String mailId;
    public final DbOperationsMediator dbOperationsMediator;


    public SelectHighlightAttachment(String accountEmail, String mailId) {

        this.accountEmail = accountEmail;
        this.mailId = mailId;
        // The mediator gets this operation as its client, so its selectors query within this
        // operation.
        this.dbOperationsMediator = new DbOperationsMediator(this);
    }

    @Override
    public Mapper<AttachmentRealm, Attachment> createMapper() {
        return new AttachmentR2PMapper();
    }

    @Override
    public AttachmentRealm queryAttachmentRealm() {
        // Looks the attachment up by account email and mail id together.
        return dbOperationsMediator.selectors()
                .attachmentSelector().selectHighlightAttachment(accountEmail, mailId);
    }
}

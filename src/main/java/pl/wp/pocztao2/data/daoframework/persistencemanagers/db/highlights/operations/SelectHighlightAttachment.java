package pl.wp.pocztao2.data.daoframework.persistencemanagers.db.highlights.operations;

import pl.wp.data.message.local.AttachmentLocalDto;
import pl.wp.pocztao2.data.base.Mapper;
import pl.wp.pocztao2.data.daoframework.persistencemanagers.base.operations.ARealmSelectOperation;
import pl.wp.pocztao2.data.model.pojo.attachments.Attachment;
import pl.wp.pocztao2.data.model.pojo.messages.mappers.AttachmentR2PMapper;

/**
 * Select operation that loads the highlight attachment of one mail (the stored attachment of the
 * mail with the invoice's attachment id) and maps the stored AttachmentLocalDto to an Attachment
 * with AttachmentR2PMapper.
 */
public class SelectHighlightAttachment extends ARealmSelectOperation<AttachmentLocalDto, Attachment> {

    public final String mailId;
    public final String attachmentId;

    public SelectHighlightAttachment(String mailId, String attachmentId) {
        this.mailId = mailId;
        this.attachmentId = attachmentId;
    }

    @Override
    public Mapper<AttachmentLocalDto, Attachment> getMapper() {
        return new AttachmentR2PMapper();
    }

    @Override
    public AttachmentLocalDto query() {
        // Looks the attachment up by account email, mail id and attachment id together.
        return getRealm().where(AttachmentLocalDto.class)
                .equalTo("email", getUserEmail())
                .equalTo("messages.mailId", mailId)
                .equalTo("id", attachmentId)
                .findFirst();
    }
}

/*
 * Created by GetHighlightAttachmentRequest with attachment unset; the field is public and has no
 * setter, so it is assigned directly.
 */
package pl.wp.pocztao2.data.daoframework.dao.highlight.response;

import pl.wp.pocztao2.data.daoframework.dao.base.communication.ADaoRequest;
import pl.wp.pocztao2.data.daoframework.dao.base.communication.ADaoResponse;
import pl.wp.pocztao2.data.model.pojo.attachments.Attachment;

/**
 * The highlight's attachment; null when none is stored.
 */
public class GetHighlightAttachmentResponse extends ADaoResponse {
    /**
     * Stays null until it is assigned.
     */
    public Attachment attachment;

    public GetHighlightAttachmentResponse(ADaoRequest request) {
        super(request);
    }

    public Attachment getAttachment() {
        return attachment;
    }
}

/*
 * Carries attachments in two shapes at once: grouped under string keys in a map, and as a flat
 * list.
 */
package pl.wp.pocztao2.data.model.pojo.attachments;

import androidx.collection.ArrayMap;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import pl.wp.pocztao2.data.model.pojo.ApiCommunicationObject;

public class AttachmentsRequest extends ApiCommunicationObject {

    /**
     * Both fields start as empty collections, so a default instance returns no nulls. The second
     * constructor and the setters store what they are given, null included, without copying, and
     * nothing keeps the map and the list in step.
     */
    private Map<String, List<Attachment>> attachmentMap = new ArrayMap<>();
    private List<Attachment> data = new ArrayList<>();

    public AttachmentsRequest() {
    }

    public AttachmentsRequest(final Map<String, List<Attachment>> attachmentMap,
                              final List<Attachment> data) {
        this.attachmentMap = attachmentMap;
        this.data = data;
    }

    public Map<String, List<Attachment>> getAttachmentMap() {
        return attachmentMap;
    }

    public List<Attachment> getData() {
        return data;
    }

    public void setAttachmentMap(final Map<String, List<Attachment>> attachmentMap) {
        this.attachmentMap = attachmentMap;
    }

    public void setData(final List<Attachment> data) {
        this.data = data;
    }
}

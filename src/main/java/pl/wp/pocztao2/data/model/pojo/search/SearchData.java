/*
 * Holds one search result as a plain data object with public fields and matching getters and
 * setters, and no logic of its own. The two list fields start as empty ArrayLists, so a result
 * built without them returns an empty list instead of null until a setter replaces it.
 */
package pl.wp.pocztao2.data.model.pojo.search;

import java.util.ArrayList;
import java.util.List;

import pl.wp.pocztao2.data.model.pojo.ApiCommunicationObject;
import pl.wp.pocztao2.data.model.pojo.MessageParticipant;
import pl.wp.pocztao2.data.model.pojo.attachments.Attachment;

public class SearchData extends ApiCommunicationObject {
    public boolean answered;
    /**
     * setAttachments stores the caller's list itself rather than a copy, so later changes to that
     * list show up here.
     */
    public List<Attachment> attachments = new ArrayList<>();
    /**
     * Kept separately from attachments; nothing in this class keeps it equal to
     * attachments.size(), so the two can disagree.
     */
    public int attachmentsCount;
    public List<MessageParticipant> from = new ArrayList<>();
    public String group;
    public String id;
    /**
     * Set independently of any list here; the class does not derive or check it.
     */
    public int messagesCount;
    public int modificationDate;
    public String snippet;
    public String subject;

    public List<Attachment> getAttachments() {
        return attachments;
    }

    public int getAttachmentsCount() {
        return attachmentsCount;
    }

    public List<MessageParticipant> getFrom() {
        return from;
    }

    public String getGroup() {
        return group;
    }

    public String getId() {
        return id;
    }

    public int getMessagesCount() {
        return messagesCount;
    }

    public int getModificationDate() {
        return modificationDate;
    }

    public String getSnippet() {
        return snippet;
    }

    public String getSubject() {
        return subject;
    }

    public boolean isAnswered() {
        return answered;
    }

    public void setAnswered(boolean answered) {
        this.answered = answered;
    }

    public void setAttachments(List<Attachment> attachments) {
        this.attachments = attachments;
    }

    public void setAttachmentsCount(int attachmentsCount) {
        this.attachmentsCount = attachmentsCount;
    }

    public void setFrom(List<MessageParticipant> from) {
        this.from = from;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMessagesCount(int messagesCount) {
        this.messagesCount = messagesCount;
    }

    public void setModificationDate(int modificationDate) {
        this.modificationDate = modificationDate;
    }

    public void setSnippet(String snippet) {
        this.snippet = snippet;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }
}

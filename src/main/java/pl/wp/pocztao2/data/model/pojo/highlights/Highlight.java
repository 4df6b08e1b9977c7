package pl.wp.pocztao2.data.model.pojo.highlights;

import pl.wp.pocztao2.data.model.pojo.messages.Message;

/**
 * A flashcard shown with a message, an invoice or a parcel delivery, with the message it belongs
 * to.
 */
public abstract class Highlight {

    public String id;

    public Message message;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Message getMessage() {
        return message;
    }

    public void setMessage(Message message) {
        this.message = message;
    }
}

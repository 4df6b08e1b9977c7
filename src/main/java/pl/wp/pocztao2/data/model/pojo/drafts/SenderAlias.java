/*
 * Sender identity for a draft: a name, an email and a default flag. Gson maps the JSON key
 * "default" onto mDefault. The copy constructor copies all three fields. The participant
 * constructor takes only the name and email.
 */
package pl.wp.pocztao2.data.model.pojo.drafts;

import com.google.gson.annotations.SerializedName;

import pl.wp.data.message.local.MessageParticipantLocalDto;

public class SenderAlias {
    private String name;
    private String email;
    @SerializedName("default")
    private boolean mDefault;

    public SenderAlias() {
        // do nothing
    }

    public SenderAlias(SenderAlias senderAlias) {
        this.name = senderAlias.getName();
        this.email = senderAlias.getEmail();
        this.mDefault = senderAlias.isDefault();
    }

    /**
     * A null participant leaves name and email null. The default flag stays false in every case,
     * because this constructor never sets it.
     */
    public SenderAlias(MessageParticipantLocalDto from) {
        if (from != null) {
            this.name = from.getName();
            this.email = from.getEmail();
        }
    }

    public String getEmail() {
        return email;
    }

    public String getName() {
        return name;
    }

    public boolean isDefault() {
        return mDefault;
    }

    public void setDefault(boolean isDefault) {
        this.mDefault = isDefault;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setName(String name) {
        this.name = name;
    }
}

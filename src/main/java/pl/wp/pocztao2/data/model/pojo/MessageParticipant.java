/*
 * Holds one mail participant as Gson maps it, with the JSON key short_name filling shortName.
 * Identity is the e-mail address alone, ignoring case, so two participants with the same address
 * but different names, photos or short names are equal and hash alike.
 */
package pl.wp.pocztao2.data.model.pojo;

import com.google.gson.annotations.SerializedName;

public class MessageParticipant extends ApiCommunicationObject {

    private String email;
    private String name;
    private String photo;
    @SerializedName("short_name")
    private String shortName;

    public MessageParticipant() {
    }

    /**
     * Copies all four fields from another participant. A null argument throws
     * NullPointerException.
     */
    public MessageParticipant(final MessageParticipant from) {
        this.email = from.getEmail();
        this.name = from.getName();
        this.photo = from.getPhoto();
        this.shortName = from.getShortName();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (!(obj instanceof MessageParticipant))
            return false;

        final MessageParticipant objAsSenderV2 = (MessageParticipant) obj;

        // One participant with an e-mail never equals one without. Two participants that both lack
        // an e-mail are equal.
        if (this.email != null)
            return this.email.equalsIgnoreCase(objAsSenderV2.email);
        else if (objAsSenderV2.email == null)
            return true;

        return false;
    }

    public String getEmail() {
        return email;
    }

    public String getName() {
        return name;
    }

    public String getPhoto() {
        return photo;
    }

    public String getShortName() {
        return shortName;
    }

    @Override
    public int hashCode() {
        if (this.email == null)
            return 0;
        int hash = 0;
        // Folds each character into a base-31 hash after an upper-then-lower case round trip, the
        // same folding equalsIgnoreCase applies, so addresses differing only in case hash alike.
        // For example, "Ab" gives 97 and then 31*97+98 = 3105, which is the same as "aB".
        for (int i = 0; i < this.email.length(); i++)
            hash = 31 * hash + Character.toLowerCase(Character.toUpperCase(this.email.charAt(i)));
        return hash;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    @Override
    public String toString() {
        return "MessageParticipantV1{" +
                "email='" + email + '\'' +
                ", name='" + name + '\'' +
                ", photo='" + photo + '\'' +
                ", short_name='" + shortName + '\'' +
                '}';
    }
}

/*
 * Profile alias as exchanged with the API: a display name, an email address and a flag marking the
 * default alias. Gson fills the fields, and equality and hashing are based on all three.
 */
package pl.wp.pocztao2.data.model.pojo.profile;

import com.google.gson.annotations.SerializedName;

import pl.wp.pocztao2.data.model.pojo.ApiCommunicationObject;

public class Alias extends ApiCommunicationObject {

    private String name;
    private String email;
    /**
     * The JSON key is a Java keyword, so the field gets another name and is mapped back to
     * "default".
     */
    @SerializedName("default")
    private boolean mDefault;

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        Alias alias = (Alias) o;

        if (mDefault != alias.mDefault) {
            return false;
        }
        // Two null names count as equal, and a null name never equals a non-null one. The email
        // check on the next return follows the same rule.
        if (name != null ? !name.equals(alias.name) : alias.name != null) {
            return false;
        }
        return email != null ? email.equals(alias.email) : alias.email == null;
    }

    public String getEmail() {
        return email;
    }

    public String getName() {
        return name;
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields equals() compares, so equal aliases hash alike. For
        // example, null name, null email and default true give 31*(31*0+0)+1 = 1.
        int result = name != null ? name.hashCode() : 0;
        result = 31 * result + (email != null ? email.hashCode() : 0);
        result = 31 * result + (mDefault ? 1 : 0);
        return result;
    }

    public boolean isDefault() {
        return mDefault;
    }

    public void setDefault(boolean aDefault) {
        mDefault = aDefault;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setName(String name) {
        this.name = name;
    }

}

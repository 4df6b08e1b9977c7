/*
 * Realm-stored record of a URL, a name and an update time, compared and hashed by value over all
 * three fields, so equal records act as one key in hash-based collections.
 */
package pl.wp.pocztao2.data.model.realm;

import io.realm.RealmObject;

import java.util.Date;
import java.util.Objects;

public class DownloadedFileRegister extends RealmObject {
    private String url;
    private Date updatedAt;
    private String name;

    /**
     * Two records are equal only when url, updatedAt and name all match, with two nulls counting
     * as a match; the instanceof test also accepts subclasses.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof DownloadedFileRegister)) return false;
        DownloadedFileRegister register = (DownloadedFileRegister) o;
        return Objects.equals(getUrl(), register.getUrl()) &&
                Objects.equals(getUpdatedAt(), register.getUpdatedAt()) &&
                Objects.equals(getName(), register.getName());
    }

    @Override
    public int hashCode() {
        // Fields are combined in the same order equals reads them, and a null adds 0: with url
        // hash u, a null date and name hash n, the result is 31*(31*u+0)+n.
        int result = getUrl() != null ? getUrl().hashCode() : 0;
        result = 31 * result + (getUpdatedAt() != null ? getUpdatedAt().hashCode() : 0);
        result = 31 * result + (getName() != null ? getName().hashCode() : 0);
        return result;
    }

    public String getName() {
        return name;
    }

    public Date getUpdatedAt() {
        return updatedAt;
    }

    public String getUrl() {
        return url;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUpdatedAt(Date updatedAt) {
        this.updatedAt = updatedAt;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}

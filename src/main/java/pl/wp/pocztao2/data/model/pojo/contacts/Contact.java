/*
 * A contact record holding an id, an email and a name, filled either from API data or from a
 * stored ContactRealm. Contacts sort by name, ignoring case.
 */
package pl.wp.pocztao2.data.model.pojo.contacts;

import pl.wp.pocztao2.data.model.pojo.ApiCommunicationObject;
import pl.wp.pocztao2.data.model.realm.contact.ContactRealm;

public class Contact extends ApiCommunicationObject implements Comparable<Contact> {
    public String contact_id;
    public String email;
    public String name;

    /**
     * Set only through setFromListing; the constructors leave it false.
     */
    public boolean isFromListing;

    public Contact() {
    }

    public String getContact_id() {
        return contact_id;
    }

    public String getEmail() {
        return email;
    }

    public String getName() {
        return name;
    }

    public boolean isFromListing() {
        return isFromListing;
    }

    public void setContact_id(String contact_id) {
        this.contact_id = contact_id;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFromListing(boolean fromListing) {
        isFromListing = fromListing;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Copies the id, email and name from the stored object; isFromListing stays false.
     */
    public Contact(ContactRealm realm) {
        this.contact_id = realm.getContact_id();
        this.email = realm.getEmail();
        this.name = realm.getName();
    }

    /**
     * Orders alphabetically without regard to case. For example, "anna" sorts before "Bob".
     */
    @Override
    public int compareTo(Contact another) {
        return name.compareToIgnoreCase(another.name);

    }
}

/*
 * Carries a list of contact ids that Gson maps to and from the JSON key "contact_ids". The list
 * starts empty rather than null.
 */
package pl.wp.pocztao2.data.model.pojo.contacts;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import pl.wp.pocztao2.data.model.pojo.ApiCommunicationObject;

public class ContactIdList extends ApiCommunicationObject {

    @SerializedName("contact_ids")
    public List<String> mContactIds = new ArrayList<>();

    public List<String> getContactIds() {
        return mContactIds;
    }

    public void setContactIds(List<String> contactIds) {
        mContactIds = contactIds;
    }
}

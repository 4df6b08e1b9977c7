package pl.wp.pocztao2.data.model.pojo.contacts;

import pl.wp.pocztao2.data.model.pojo.ApiCommunicationObject;

/**
 * The answer to adding a contact: the id that the server gave it.
 */
public class AddContactRequest extends ApiCommunicationObject {

    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {

        private String contact_id;

        public String getContact_id() {
            return contact_id;
        }
    }
}

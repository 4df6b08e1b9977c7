/*
 * Wraps a ContactIdList in its data field, which stays null until setData is called.
 */
package pl.wp.pocztao2.data.model.pojo.contacts;

import pl.wp.pocztao2.data.model.pojo.ApiCommunicationObject;

public class ContactIdRequest extends ApiCommunicationObject{

    public ContactIdList data;

    public ContactIdList getData() {
        return data;
    }

    public void setData(ContactIdList data) {
        this.data = data;
    }
}

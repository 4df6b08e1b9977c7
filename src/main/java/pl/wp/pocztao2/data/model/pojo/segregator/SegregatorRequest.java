/*
 * Wraps a list of SegregatorData as an ApiCommunicationObject; data stays null until setData
 * stores the given list itself.
 */
package pl.wp.pocztao2.data.model.pojo.segregator;

import java.util.List;

import pl.wp.pocztao2.data.model.pojo.ApiCommunicationObject;

public class SegregatorRequest extends ApiCommunicationObject {
    public List<SegregatorData> data;

    public List<SegregatorData> getData() {
        return data;
    }

    public void setData(List<SegregatorData> data) {
        this.data = data;
    }
}

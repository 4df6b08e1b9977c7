package pl.wp.pocztao2.data.model.pojo.push;

import java.util.List;

import pl.wp.pocztao2.data.model.pojo.ApiCommunicationObject;

/**
 * The push devices registered for the user.
 */
public class PushDevicesResponse extends ApiCommunicationObject {

    private List<PushDevice> data;

    public List<PushDevice> getData() {
        return data;
    }
}

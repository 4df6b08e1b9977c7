package pl.wp.pocztao2.data.model.pojo.push;

import pl.wp.pocztao2.data.model.pojo.ApiCommunicationObject;

/**
 * The answer to registering or updating a push device: the device as the server stored it.
 */
public class PushDeviceResponse extends ApiCommunicationObject {

    private PushDevice data;

    public PushDevice getData() {
        return data;
    }
}

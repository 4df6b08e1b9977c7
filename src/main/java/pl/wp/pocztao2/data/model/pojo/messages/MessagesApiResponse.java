/*
 * Wraps the list of MessageApi objects that the messages endpoint returns under data.
 */
package pl.wp.pocztao2.data.model.pojo.messages;

import java.util.List;

import pl.wp.pocztao2.data.model.pojo.ApiCommunicationObject;

/**
 * The messages endpoint's answer: the messages asked for.
 */
public class MessagesApiResponse extends ApiCommunicationObject {

    private Data data;

    /**
     * Null when the answer has no data object; its message list may be null too.
     */
    public Data getData() {
        return data;
    }

    public static class Data {

        private List<MessageApi> messages;

        public List<MessageApi> getMessages() {
            return messages;
        }
    }
}

/*
 * Carries two int arrays, add and del, plus a string array ids. Getters and setters hand the array
 * references back and forth without copying them.
 */
package pl.wp.pocztao2.data.model.pojo.messages;

import pl.wp.pocztao2.data.model.pojo.ApiCommunicationObject;

/**
 * Represents a message label (folder in webmail) in the communication (json) format
 *
 */

public class MessageLabel extends ApiCommunicationObject {

    /**
     * All three arrays stay null until they are set.
     */
    public int[] add, del;
    public String[] ids;

    public int[] getAdd() {
        return add;
    }

    public int[] getDel() {
        return del;
    }

    public String[] getIds() {
        return ids;
    }

    public void setAdd(int[] add) {
        this.add = add;
    }

    public void setDel(int[] del) {
        this.del = del;
    }

    public void setIds(String[] ids) {
        this.ids = ids;
    }
}

/*
 * A label-change request: the source label ids, an operation string that defaults to empty, and a
 * single target label.
 */
package pl.wp.pocztao2.data.model.pojo.conversation;

import java.util.ArrayList;
import java.util.List;

import pl.wp.pocztao2.data.model.pojo.ApiCommunicationObject;

public class ChangeLabelsRequest extends ApiCommunicationObject {

    public List<Integer> from = new ArrayList<>();

    public String operation = "";

    public Integer to;

    public List<Integer> getFrom() {
        return from;
    }

    public String getOperation() {
        return operation;
    }

    /**
     * Unboxes to, so it throws NullPointerException when setTo was never called.
     */
    public int getTo() {
        return to;
    }

    public void setFrom(List<Integer> from) {
        this.from = from;
    }

    public void setOperation(String operation) {
        this.operation = operation;
    }

    public void setTo(int to) {
        this.to = to;
    }
}

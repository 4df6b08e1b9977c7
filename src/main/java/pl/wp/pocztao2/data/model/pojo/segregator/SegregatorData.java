package pl.wp.pocztao2.data.model.pojo.segregator;

/**
 * Whether the binder with the given label is on ("on") or off ("off").
 */
public class SegregatorData {

    private int label;
    private String status;

    public int getLabel() {
        return label;
    }

    public void setLabel(int label) {
        this.label = label;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}

/*
 * A request that lists label ids to add and to remove, the conversation ids affected, and a labels
 * list. The array setters replace a list with a fresh list of boxed copies, so later changes to
 * the array do not show in the request. The getters that pick a single label derive it from the
 * add and del lists, as traced below.
 */
package pl.wp.pocztao2.data.model.pojo.conversation;

import java.util.ArrayList;
import java.util.List;

import pl.wp.pocztao2.data.model.pojo.ApiCommunicationObject;
import pl.wp.pocztao2.utils.label.LabelUtils;

public class ChangeConversationsLabelRequest extends ApiCommunicationObject {
    public List<Integer> add = new ArrayList<>();
    public List<Integer> del = new ArrayList<>();
    public List<String> ids = new ArrayList<>();
    public List<Integer> labels = new ArrayList<>();


    public List<Integer> getAdd() {
        return add;
    }

    public List<Integer> getDel() {
        return del;
    }

    /**
     * Returns the first id in del; an empty list throws IndexOutOfBoundsException.
     */
    public int getFirstSourceLabel() {
        return del.get(0);
    }

    /**
     * If add holds 1, the first segregator label in add is returned, or 1 when there is none. If
     * add holds 0, the first non-zero id is returned. Otherwise the first element is returned.
     * Examples: [0, 9] gives 9; [0] falls through and gives 0.
     */
    public int getFirstTargetLabel() {
        if (add.contains(1)) {
            for (int i : add) {
                if (LabelUtils.INSTANCE.isSegregatorLabel(i)) {
                    return i;
                }
            }
            return 1;
        } else if (add.contains(0)) {
            for (int i : add) {
                if (i != 0) {
                    return i;
                }
            }
        }

        return add.get(0);
    }

    public List<String> getIds() {
        return ids;
    }

    public List<Integer> getLabels() {
        return labels;
    }

    public void setAdd(List<Integer> add) {
        this.add = add;
    }

    public void setDel(List<Integer> del) {
        this.del = del;
    }

    public void setIds(List<String> ids) {
        this.ids = ids;
    }

    public void setLabels(List<Integer> labels) {
        this.labels = labels;
    }

    /**
     * The same copying applies to setIds and setLabels below.
     */
    public void setDel(int[] del) {
        this.del = new ArrayList<>();
        for (int aDel : del) {
            this.del.add(aDel);
        }
    }

    public void setIds(String[] ids) {
        this.ids = new ArrayList<>();
        for (String id : ids) {
            this.ids.add(id);
        }
    }

    public void setLabels(int[] labels) {
        this.labels = new ArrayList<>();
        for (int label : labels) {
            this.labels.add(label);
        }
    }

}

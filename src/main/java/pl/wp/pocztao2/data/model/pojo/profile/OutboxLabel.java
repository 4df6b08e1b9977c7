/*
 * Extends Label with two transient counts, all and failed. Both start at 0, are not copied from
 * LabelRealm, and are changed only through their setters.
 */
package pl.wp.pocztao2.data.model.pojo.profile;

import pl.wp.pocztao2.data.model.realm.LabelRealm;

public class OutboxLabel extends Label {

    public transient int mAllCount;
    public transient int mFailedCount;

    public OutboxLabel(LabelRealm labelRealm) {
        super(labelRealm);
    }

    public int getAllCount() {
        return mAllCount;
    }

    public int getFailedCount() {
        return mFailedCount;
    }

    public void setAllCount(int allCount) {
        mAllCount = allCount;
    }

    public void setFailedCount(int failedCount) {
        mFailedCount = failedCount;
    }
}

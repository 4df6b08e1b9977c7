/*
 * Describes one folder with its id, order, unread count, parent and flags. It can be built empty,
 * from just a name, or from a stored LabelRealm. Equality and hashing use only the id, while
 * compareTo sorts system labels before user labels, each group by order.
 */
package pl.wp.pocztao2.data.model.pojo.profile;

import com.google.gson.annotations.SerializedName;

import java.util.Random;

import pl.wp.pocztao2.data.model.pojo.ApiCommunicationObject;
import pl.wp.pocztao2.data.model.realm.LabelRealm;
import pl.wp.pocztao2.utils.label.LabelUtils;

/**
 * Holds info about a label (a webMail folder).
 *
 */

public class Label extends ApiCommunicationObject implements Comparable<Label> {

    /**
     * This parent value means the label has no parent folder. It is the default in the field
     * initializer and in the name constructor.
     */
    public static final int NO_PARENT = -1;

    public int id, order, unread, parent = NO_PARENT;

    public String name;

    @SerializedName("faccount_id")
    public int accountId;

    public boolean segregator, omit;

    /**
     * The field is transient, so Gson and Java serialization skip it. It is set through the
     * LabelRealm constructor or setAppOnly.
     */
    public transient boolean appOnly;

    public Label() {
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Label label = (Label) o;

        return id == label.id;
    }


    public int getAccountId() {
        return accountId;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getOrder() {
        return order;
    }

    public int getParent() {
        return parent;
    }

    public int getUnread() {
        return unread;
    }

    /**
     * Matches equals, which compares only id, so equal labels share a hash.
     */
    @Override
    public int hashCode() {
        return id;
    }

    public boolean isAppOnly() {
        return appOnly;
    }

    public boolean isOmit() {
        return omit;
    }

    public boolean isSegregator() {
        return segregator;
    }

    public void setAccountId(int accountId) {
        this.accountId = accountId;
    }

    public void setAppOnly(boolean appOnly) {
        this.appOnly = appOnly;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOmit(boolean omit) {
        this.omit = omit;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public void setParent(int parent) {
        this.parent = parent;
    }

    public void setSegregator(boolean segregator) {
        this.segregator = segregator;
    }

    public void setUnread(int unread) {
        this.unread = unread;
    }

    @Override
    public String toString() {
        return name;
    }

    /**
     * System labels keep their order as the sort key, and user labels get order + 1000. For
     * example, a system label with order 5 has key 5 and a user label with order 3 has key 1003,
     * so the system label sorts first.
     */
    @Override
    public int compareTo(Label label) {
        // ordering = systemLabels "by order"; then userLabels "by order"
        return Integer.valueOf(LabelUtils.INSTANCE.isSystemLabel(this.id) ? this.order : this.order + 1000)
                .compareTo(LabelUtils.INSTANCE.isSystemLabel(label.getId()) ? label.getOrder() : label.getOrder() + 1000);
    }

    public Label(String name) {
        // Picks a random id from 1000 to 1999 inclusive, since nextInt(1000) returns 0 to 999.
        id = new Random().nextInt(1000) + 1000;
        this.name = name;
        parent = NO_PARENT;
        segregator = false;
    }

    public Label(LabelRealm labelRealm) {
        this.id = labelRealm.getId();
        this.name = labelRealm.getName();
        this.order = labelRealm.getOrder();
        this.unread = labelRealm.getUnread();
        this.parent = labelRealm.getParent();
        this.segregator = labelRealm.isSegregator();
        this.omit = labelRealm.isOmit();
        this.accountId = labelRealm.getAccountId();
        this.appOnly = labelRealm.isAppOnly();
    }
}

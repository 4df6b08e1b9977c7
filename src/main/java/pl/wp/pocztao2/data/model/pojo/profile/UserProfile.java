/*
 * Holds the user's name, surname, email, adv_uuid value, developer flag, two label lists and
 * highlight options. The label lists and highlight options start non-null. Their setters replace
 * them with whatever they are given, null included.
 */
package pl.wp.pocztao2.data.model.pojo.profile;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds data about the user.
 *
 */

public class UserProfile {

    public String name, surname, email;

    @SerializedName("adv_uuid")
    public String advUuid;

    /**
     * Read from the JSON key developer_options_activated, so a missing key leaves false.
     */
    @SerializedName("developer_options_activated")
    public boolean developerAccount;

    /**
     * Neither list has an annotation, so Gson uses the field names as keys. When Gson builds the
     * object through the implicit no-argument constructor, a missing key keeps the empty list.
     */
    public List<Label> labels = new ArrayList<>(), onlyEnabledLabelsWithParentNames = new ArrayList<>();

    /**
     * Defaults to a HighlightsOptions with both flags false, so getHighlightsOptions returns
     * non-null unless it is set to null.
     */
    @SerializedName("highlights")
    public HighlightsOptions mHighlightsOptions = new HighlightsOptions();

    public String getAdvUuid() {
        return advUuid;
    }

    public String getEmail() {
        return email;
    }

    public HighlightsOptions getHighlightsOptions() {
        return mHighlightsOptions;
    }

    public List<Label> getLabels() {
        return labels;
    }

    public String getName() {
        return name;
    }

    public List<Label> getOnlyEnabledLabelsWithParentNames() {
        return onlyEnabledLabelsWithParentNames;
    }

    public String getSurname() {
        return surname;
    }

    public boolean isDeveloperAccount() {
        return developerAccount;
    }

    public void setAdvUuid(String advUuid) {
        this.advUuid = advUuid;
    }

    public void setDeveloperAccount(boolean developerAccount) {
        this.developerAccount = developerAccount;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setHighlightsOptions(HighlightsOptions highlightsOptions) {
        mHighlightsOptions = highlightsOptions;
    }

    public void setLabels(List<Label> labels) {
        this.labels = labels;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOnlyEnabledLabelsWithParentNames(List<Label> onlyEnabledLabelsWithParentNames) {
        this.onlyEnabledLabelsWithParentNames = onlyEnabledLabelsWithParentNames;
    }

    public void setSurname(String surname) {
        this.surname = surname;
    }
}

/*
 * Converts a stored UserProfileRealm into a UserProfile pojo. build copies the scalar fields and
 * maps the highlight options. It then builds two label lists from the same realm labels: a full
 * list, and a filtered, sorted list whose names carry their parent's name as a prefix. The realm
 * labels are converted twice, so the renaming done for the filtered list never reaches the Label
 * objects in the full list. The conversation DAO supplies the counts for the label with id 6, and
 * LabelState decides which labels are enabled.
 */
package pl.wp.pocztao2.data.model.pojobuilders;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import pl.wp.pocztao2.data.daoframework.dao.conversation.IConversationDao;
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.profile.mappers.HighlightOptionsR2PMapper;
import pl.wp.pocztao2.data.model.pojo.profile.Label;
import pl.wp.pocztao2.data.model.pojo.profile.OutboxLabel;
import pl.wp.pocztao2.data.model.pojo.profile.UserProfile;
import pl.wp.pocztao2.data.model.realm.LabelRealm;
import pl.wp.pocztao2.data.model.realm.profile.UserProfileRealm;
import pl.wp.pocztao2.utils.label.LabelState;
import pl.wp.pocztao2.utils.label.LabelUtils;

public class UserProfileBuilder {

    public final IConversationDao conversationDao;
    public final LabelState labelState;
    public final UserProfileRealm userProfile;

    public UserProfileBuilder(UserProfileRealm userProfile, IConversationDao conversationDao, LabelState labelState) {
        this.userProfile = userProfile;
        this.conversationDao = conversationDao;
        this.labelState = labelState;
    }

    /**
     * The order matters: names are prefixed before filtering, so a child keeps its parent's prefix
     * even when the parent itself is dropped.
     */
    private List<Label> buildEnabledLabels() {
        return filterOnlyEnabledLabels(setParentNames(toPojo(this.userProfile.getLabels())));
    }

    /**
     * Other labels are kept only if enabled, but segregator labels are all or nothing: if at least
     * one is enabled, every segregator label is appended, enabled or not. Example: segregators A
     * (disabled) and B (enabled) plus enabled label C give C, A, B before sorting; if A and B are
     * both disabled, only C remains.
     */
    private List<Label> filterOnlyEnabledLabels(List<Label> labels) {
        // Returns the same empty list instance rather than a new one.
        if (labels.isEmpty()) {
            return labels;
        }
        int enabledSegregatorsCount = 0;
        List<Label> enabledLabels = new ArrayList<>();
        List<Label> allLabelWithParentNames = new ArrayList<>();
        for (Label labWithParentName : labels) {
            if (LabelUtils.INSTANCE.isSegregatorLabel(labWithParentName.getId())) {
                // Duplicate removal relies on Label's equals.
                if (!allLabelWithParentNames.contains(labWithParentName)) {
                    allLabelWithParentNames.add(labWithParentName);
                }
                if (labelState.isLabelEnabled(labWithParentName.getId())) {
                    enabledSegregatorsCount++;
                }
            } else if (labelState.isLabelEnabled(labWithParentName.getId())
                    && !enabledLabels.contains(labWithParentName)) {
                enabledLabels.add(labWithParentName);
            }
        }
        if (enabledSegregatorsCount != 0) {
            enabledLabels.addAll(allLabelWithParentNames);
        }
        // The input order is lost; the final order comes from Label's own comparison.
        Collections.sort(enabledLabels);
        return enabledLabels;
    }

    /**
     * Works in place in a single pass, matching parents by id, and -1 means no parent. Example:
     * with grandparent G, parent P and child C in list order G, P, C, P is renamed G/P before C is
     * reached, so C becomes G/P/C. If C comes before P, C gets only P/C.
     */
    private List<Label> setParentNames(List<Label> labels) {
        for (Label child : labels) {
            if (child.getParent() == -1) continue;
            for (Label parent : labels) {
                if (child.getParent() == parent.getId() && child.getId() != parent.getId()) {
                    child.setName(parent.getName() + "/" + child.getName());
                }
            }
        }
        return labels;
    }

    /**
     * Builds new Label objects on every call, so the two calls made by build share no instances.
     */
    private List<Label> toPojo(List<LabelRealm> labelRealms) {
        if (labelRealms.isEmpty()) {
            return new ArrayList<>();
        }

        List<Label> labels = new ArrayList<>();

        for (LabelRealm label : labelRealms) {
            Label labelPojo;
            if (label.getId() == 6) {
                OutboxLabel outboxLabel = new OutboxLabel(label);
                // The DAO totals are long and are cast to int, so values above Integer.MAX_VALUE
                // would wrap.
                outboxLabel.setAllCount((int) conversationDao.getTotalCount());
                outboxLabel.setFailedCount((int) conversationDao.getUnreadCount());
                labelPojo = outboxLabel;
            } else {
                labelPojo = new Label(label);
            }
            labels.add(labelPojo);
        }

        return labels;
    }

    public UserProfile build() {
        UserProfile userProfilePojo = new UserProfile();
        userProfilePojo.setName(userProfile.getName());
        userProfilePojo.setSurname(userProfile.getSurname());
        userProfilePojo.setAdvUuid(userProfile.getAdvUuid());
        userProfilePojo.setDeveloperAccount(userProfile.isDeveloperAccount());
        userProfilePojo.setEmail(userProfile.getEmail());

        HighlightOptionsR2PMapper highlightOptionsR2PMapper = new HighlightOptionsR2PMapper();
        userProfilePojo.setHighlightsOptions(highlightOptionsR2PMapper.map(userProfile.getHighlightsOptions()));

        userProfilePojo.setOnlyEnabledLabelsWithParentNames(buildEnabledLabels());
        // This second conversion queries the DAO counts for the id 6 label again.
        userProfilePojo.setLabels(toPojo(userProfile.getLabels()));
        return userProfilePojo;
    }

}

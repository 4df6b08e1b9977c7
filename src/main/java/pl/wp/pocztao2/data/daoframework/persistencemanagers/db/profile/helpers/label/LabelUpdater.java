/*
 * Brings the current user's stored labels in line with a fresh list from the profile. Stored
 * labels that still appear get their fields copied over, user labels that vanished are deleted,
 * and new ids are created. Archive and outbox rows are skipped by the update pass. syncLabels runs
 * the update pass before the insert pass, and both work over the same results.
 */
package pl.wp.pocztao2.data.daoframework.persistencemanagers.db.profile.helpers.label;

import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.dbhelpers.DbOperationsHelper;
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.dbhelpers.DbOperationsMediator;
import pl.wp.pocztao2.data.model.pojo.profile.Label;
import pl.wp.pocztao2.data.model.realm.LabelRealm;
import pl.wp.pocztao2.utils.label.LabelUtils;

public class LabelUpdater extends DbOperationsHelper {

    public LabelUpdater(DbOperationsMediator mediator) {
        super(mediator);
    }

    /**
     * A label missing from the new list is removed only when LabelUtils classes its id as a user
     * label; stored labels of other kinds stay as they are.
     */
    public final void updateExisting(RealmResults<LabelRealm> existingLabels, List<Label> newLabels) {
        // iterates backwards because entries may be deleted from the results
        for (int i = existingLabels.size() -1; i > -1;  i--) {
            LabelRealm existing = existingLabels.get(i);
            if (LabelUtils.isArchiveOrOutbox(existing.getId())) {
                continue;
            }

            boolean isStillActive = false;

            for (Label label : newLabels) {
                if (label.getId() == existing.getId()) {
                    mediator.getCopiers().getLabelCopier().copy(existing, label);
                    isStillActive = true;
                    break;
                }
            }

            if (!isStillActive) {
                if (LabelUtils.isUserLabel(existing.getId())){
                    existingLabels.d(i);
                }
            }
        }
    }

    /**
     * Each new label is checked with a full scan of the stored ones. Ids already stored are
     * skipped here, so only absent ids are created and then filled by the label copier.
     */
    public final void insertMissing(RealmResults<LabelRealm> persistedLabels, List<Label> newLabels) {
        for (Label label : newLabels) {
            boolean isMissing = true;

            for (LabelRealm existing : persistedLabels) {
                if (label.getId() == existing.getId()) {
                    isMissing = false;
                    break;
                }
            }

            if (isMissing) {
                LabelRealm labelRealm = mediator.getCreators().getLabelCreator().create(label.getId());
                mediator.getCopiers().getLabelCopier().copy(labelRealm, label);
            }
        }
    }

    /**
     * A null list is treated as empty. In that case every stored user label is deleted and nothing
     * is inserted.
     */
    public void syncLabels(List<Label> newLabels, RealmResults<LabelRealm> existing) {
        if (newLabels == null) {
            newLabels = new ArrayList<>();
        }
        updateExisting(existing, newLabels);
        insertMissing(existing, newLabels);
    }
}

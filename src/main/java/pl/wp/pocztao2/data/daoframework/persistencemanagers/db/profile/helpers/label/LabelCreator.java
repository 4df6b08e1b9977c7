/*
 * Creates LabelRealm records for the current user, either one at a time by id or as the two fixed
 * app-only labels, archive and outbox.
 */
package pl.wp.pocztao2.data.daoframework.persistencemanagers.db.profile.helpers.label;

import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.dbhelpers.DbOperationsHelper;
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.dbhelpers.DbOperationsMediator;
import pl.wp.pocztao2.data.model.pojo.profile.Label;
import pl.wp.pocztao2.data.model.pojo.profile.UserProfile;
import pl.wp.pocztao2.data.model.realm.LabelRealm;

public class LabelCreator extends DbOperationsHelper {

    public LabelCreator(DbOperationsMediator mediator) {
        super(mediator);
    }

    /**
     * Sets only the id and user id. Name, parent and the other fields are left to the caller, as
     * LabelUpdater does by copying from a Label right after creating one.
     */
    public LabelRealm create(int labelId) {
        LabelRealm labelRealm = getRealm().X(LabelRealm.class);
        labelRealm.setId(labelId);
        labelRealm.setUserId(getUserId());

        return labelRealm;
    }

    public void createDefaultLabels(UserProfile profile){
        /*
         * Creates the archive label (id 0) unless the profile already has one,
         * and always creates the outbox label (id 6).
         */
        boolean hasArchivum = false;
        for (Label label : profile.getLabels()) {
            if (label.getId() == 0) {
                hasArchivum = true;
            }
        }

        // Both fixed labels get parent -1, but only the outbox is given an order value; the
        // archive keeps whatever default create leaves it with.
        if (!hasArchivum) {
            LabelRealm archive = create(0);
            archive.setName("Archiwum");
            archive.setSegregator(false);
            archive.setAppOnly(true);
            archive.setParent(-1);
            archive.setUserId(getUserId());
        }

        LabelRealm outbox = create(6);
        outbox.setSegregator(false);
        outbox.setName("Skrzynka nadawcza");
        outbox.setAppOnly(true);
        outbox.setParent(-1);
        outbox.setOrder(6);
        outbox.setUserId(getUserId());
    }
}

/*
 * Writes a UserProfile into the Realm store as the UserProfileRealm record for the current user's
 * email. execute uses a SelectProfile, created with this operation as its caller, to look the
 * record up. It creates the record when none exists, makes sure it has a HighlightsOptionsRealm,
 * then copies the profile's fields onto it. The DbOperationsMediator built in the constructor
 * supplies the profile handler, the label saver and the label result holder that these steps
 * share.
 */
package pl.wp.pocztao2.data.daoframework.persistencemanagers.db.profile.operations;

import pl.wp.pocztao2.data.daoframework.persistencemanagers.base.operations.ARealmSaveOperation;
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.dbhelpers.DbOperationsMediator;
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.dbhelpers.IDbOperationHelperClient;
import pl.wp.pocztao2.data.model.pojo.profile.UserProfile;
import pl.wp.pocztao2.data.model.realm.profile.HighlightsOptionsRealm;
import pl.wp.pocztao2.data.model.realm.profile.UserProfileRealm;

public class SaveUserProfile extends ARealmSaveOperation implements IDbOperationHelperClient
{

    public final UserProfile userProfile;

    public final DbOperationsMediator mediator;

    public SaveUserProfile(UserProfile userProfile)
    {
        this.userProfile = userProfile;
        // The mediator gets this operation as its client; createProfile and copyProfileFields
        // reach their helpers only through it.
        mediator = new DbOperationsMediator(this);
    }

    public final UserProfileRealm createProfile(UserProfile userProfile)
    {
        // Realm allows createObject only inside a write transaction. The email set next is the
        // field SelectProfile matches on, so later saves find this record.
        final UserProfileRealm userProfileRealm = getRealm().createObject(UserProfileRealm.class);
        userProfileRealm.setEmail(getUserEmail());

        ensureHighlightsOptions(userProfileRealm);

        mediator.getProfileOperations().getProfileHandler().handle(userProfile);

        return userProfileRealm;
    }

    public final void ensureHighlightsOptions(UserProfileRealm userProfileRealm)
    {
        // Options are created only when missing, so calling this again keeps an existing record's
        // settings.
        if (userProfileRealm.getHighlightsOptions() == null)
        {
            userProfileRealm.setHighlightsOptions(getRealm().createObject(HighlightsOptionsRealm.class));
        }
    }

    public final void saveProfile(final UserProfile userProfile)
    {
        final SelectProfile selectProfile = new SelectProfile(this);

        UserProfileRealm userProfileRealm = selectProfile.findRealmObject();

        if (userProfileRealm == null)
        {
            userProfileRealm = createProfile(userProfile);
        }

        // This also covers an existing record stored without options, because copyProfileFields
        // calls getHighlightsOptions without a null check.
        ensureHighlightsOptions(userProfileRealm);

        copyProfileFields(userProfileRealm, userProfile);
    }

    @Override
    public void execute()
    {
        saveProfile(userProfile);
    }

    public final void copyProfileFields(final UserProfileRealm realm, final UserProfile profile)
    {
        // Highlight flags are copied only when the incoming profile has options; otherwise the
        // stored flags stay as they were.
        if (profile.getHighlightsOptions() != null)
        {
            realm.getHighlightsOptions().setDeliveriesEnabled(profile.getHighlightsOptions().isDeliveriesEnabled());
            realm.getHighlightsOptions().setInvoicesEnabled(profile.getHighlightsOptions().isInvoicesEnabled());
        }

        realm.setDeveloperAccount(profile.isDeveloperAccount());
        realm.setAdvUuid(profile.getAdvUuid());
        realm.setName(profile.getName());
        realm.setSurname(profile.getSurname());

        // The stored label list is rebuilt. It is cleared here, saveLabels is given the profile's
        // labels and the holder's list, and whatever that list holds afterwards becomes the
        // record's labels.
        realm.getLabels().clear();

        if (profile.getLabels() != null)
        {
            mediator.getSaveOperations().getLabelsSaver().saveLabels(profile.getLabels(), mediator.getResultHolders().getLabelsHolder().getLabels());
        }

        realm.getLabels().addAll(mediator.getResultHolders().getLabelsHolder().getLabels());
    }
}

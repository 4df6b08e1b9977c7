/*
 * Looks up the current user's UserProfileRealm record and supplies the mapper that turns it into a
 * UserProfile. findRealmObject queries by the email field and is used on its own by
 * SaveUserProfile, while createMapper needs the injected conversation DAO and label state.
 */
package pl.wp.pocztao2.data.daoframework.persistencemanagers.db.profile.operations;

import io.realm.RealmQuery;

import pl.wp.pocztao2.ApplicationPoczta;
import pl.wp.pocztao2.data.base.Mapper;
import pl.wp.pocztao2.data.daoframework.dao.conversation.IConversationDao;
import pl.wp.pocztao2.data.daoframework.persistencemanagers.base.operations.ARealmSelectOperation;
import pl.wp.pocztao2.data.daoframework.persistencemanagers.base.operations.RealmOperation;
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.dbhelpers.IDbOperationHelperClient;
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.profile.mappers.UserProfileR2PMapper;
import pl.wp.pocztao2.data.model.pojo.profile.UserProfile;
import pl.wp.pocztao2.data.model.realm.profile.UserProfileRealm;
import pl.wp.pocztao2.utils.label.LabelState;

public class SelectProfile extends ARealmSelectOperation<UserProfileRealm, UserProfile> implements IDbOperationHelperClient
{

    public IConversationDao conversationDao;

    public LabelState labelState;

    public SelectProfile()
    {
        // Fills conversationDao and labelState from the application's component. The caller
        // constructor below does not do this itself.
        ApplicationPoczta.getInstance().getAppComponent().inject(this);
    }

    public SelectProfile(RealmOperation caller)
    {
        super(caller);
    }

    @Override
    public Mapper<UserProfileRealm, UserProfile> createMapper()
    {
        return new UserProfileR2PMapper(conversationDao, labelState);
    }

    @Override
    public UserProfileRealm findRealmObject()
    {
        final RealmQuery<UserProfileRealm> query = this.getRealm().where(UserProfileRealm.class);

        query.equalTo("email", getUserEmail());

        // findFirst returns null when no record has that email, and SaveUserProfile takes that as
        // the cue to create one.
        return query.findFirst();
    }
}

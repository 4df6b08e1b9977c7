/*
 * Converts a stored user profile into a plain UserProfile by passing it to UserProfileBuilder,
 * together with the conversation DAO and label state this mapper was built with. Unlike the
 * highlight options mapper, a null stored profile maps to null, so callers of this mapper can
 * receive null.
 */
package pl.wp.pocztao2.data.daoframework.persistencemanagers.db.profile.mappers;

import pl.wp.pocztao2.data.base.Mapper;
import pl.wp.pocztao2.data.daoframework.dao.conversation.IConversationDao;
import pl.wp.pocztao2.data.model.pojo.profile.UserProfile;
import pl.wp.pocztao2.data.model.pojobuilders.UserProfileBuilder;
import pl.wp.pocztao2.data.model.realm.profile.UserProfileRealm;
import pl.wp.pocztao2.utils.label.LabelState;

public class UserProfileR2PMapper implements Mapper<UserProfileRealm, UserProfile> {
    public final IConversationDao conversationDao;
    public final LabelState labelState;

    public UserProfileR2PMapper(IConversationDao conversationDao, LabelState labelState) {
        this.conversationDao = conversationDao;
        this.labelState = labelState;
    }

    @Override
    public UserProfile map(UserProfileRealm realm) {
        if (realm == null) {
            return null;
        } else {
            return new UserProfileBuilder(realm, conversationDao, labelState).build();
        }
    }
}

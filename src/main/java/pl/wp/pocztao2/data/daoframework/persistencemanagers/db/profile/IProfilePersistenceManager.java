/*
 * Declares the profile storage contract on top of the base persistence manager: reading highlight
 * options, and saving and reading the user profile.
 */
package pl.wp.pocztao2.data.daoframework.persistencemanagers.db.profile;

import pl.wp.pocztao2.data.daoframework.persistencemanagers.IPersistenceManager;
import pl.wp.pocztao2.data.model.pojo.profile.HighlightsOptions;
import pl.wp.pocztao2.data.model.pojo.profile.UserProfile;

public interface IProfilePersistenceManager extends IPersistenceManager {
    HighlightsOptions getHighlightsOptions();
    void saveUserProfile(UserProfile profile);
    UserProfile getUserProfile();
}

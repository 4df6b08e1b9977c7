/*
 * Implements profile storage by wrapping each call in an operation object and passing it to the
 * injected repository. Reads go through select and the save goes through execute. The class keeps
 * no state beyond the repository, so the actual storage work, including what a read returns when
 * nothing is stored, lives in the repository and the operation classes.
 */
package pl.wp.pocztao2.data.daoframework.persistencemanagers.db.profile;

import pl.wp.pocztao2.data.daoframework.persistencemanagers.base.IRepository;
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.profile.operations.SaveUserProfile;
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.profile.operations.SelectHighlightsOptions;
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.profile.operations.SelectProfile;
import pl.wp.pocztao2.data.model.pojo.profile.HighlightsOptions;
import pl.wp.pocztao2.data.model.pojo.profile.UserProfile;

public class ProfilePersistenceManager implements IProfilePersistenceManager {
    public final IRepository repository;

    public ProfilePersistenceManager(IRepository repositoy) {
        this.repository = repositoy;
    }

    @Override
    public HighlightsOptions getHighlightsOptions() {
        return repository.select(new SelectHighlightsOptions());
    }

    @Override
    public void saveUserProfile(UserProfile userProfile) {
        repository.execute(new SaveUserProfile(userProfile));
    }

    @Override
    public UserProfile getUserProfile() {
        return repository.select(new SelectProfile());
    }


}

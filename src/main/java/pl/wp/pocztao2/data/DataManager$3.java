/*
 * Reads the stored user profile and posts it through the owning DataManager's handler, then, when
 * online, fetches a fresh profile from the API, saves it and posts the stored result as a second
 * callback. Offline, a different callback is posted instead of the refresh. Session expiry goes to
 * DataManager's session handling, and any other failure is logged and posted as an error callback.
 */
package pl.wp.pocztao2.data;

import pl.wp.pocztao2.ApplicationPoczta;
import pl.wp.pocztao2.R;
import pl.wp.pocztao2.data.daoframework.persistencemanagers.PersistenceManagersFactory;
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.profile.IProfilePersistenceManager;
import pl.wp.pocztao2.data.model.pojo.profile.ProfileRequest;
import pl.wp.pocztao2.data.model.pojo.profile.UserProfile;
import pl.wp.pocztao2.exceptions.DbOperationException;
import pl.wp.pocztao2.exceptions.api.login.SessionInactiveException;
import pl.wp.pocztao2.scriptorium.ScriptoriumExtensions;

public class DataManager$3 implements Runnable {
    public final DataManager this$0;
    public final DataHandler val$handler;
    public final String val$userAgent;

    public DataManager$3(DataManager this$0, DataHandler dataHandler, String userAgent) {
        this.this$0 = this$0;
        this.val$handler = dataHandler;
        this.val$userAgent = userAgent;
    }

    @Override
    public void run() {
        try {
            IProfilePersistenceManager localProfileMgr = PersistenceManagersFactory.createProfilePersistenceManager();
            // The same local manager is used again later, both to save the fetched profile and to
            // read it back.
            UserProfile profile = localProfileMgr.getUserProfile();
            // The stored profile is delivered first, the refreshed one follows.
            DataManager.getHandler(this.this$0).post(new DataManager$3$1(this, profile));
            // When this check fails, the whole refresh block is skipped and only the offline
            // callback below is posted.
            if (ApplicationPoczta.isOnline()) {
                ProfileRequest request = DataManager.getApiManager(this.this$0).getUserProfile();
                // A null request becomes a plain Exception with a localized message, so it takes
                // the catch-all path: logged, then posted as an error.
                if (request == null) {
                    throw new Exception(DataManager.getContext(this.this$0).getResources().getString(R.string.incorrect_login_dialog_title));
                }
                try {
                    localProfileMgr.saveUserProfile(request.getData());
                } catch (DbOperationException e) {
                    // A failed save drops the stored ETag for that request URL and is not
                    // rethrown, so the method still reads back and posts whatever profile is
                    // stored.
                    PersistenceManagersFactory.createEtagPersistenceManager().removeEtag(request.getRequestUrl());
                }
                // The profile is re-read from storage rather than taken from the request, so the
                // posted value is what actually persisted, which is the older profile if the save
                // failed.
                UserProfile updatedProfile = localProfileMgr.getUserProfile();
                DataManager.getHandler(this.this$0).post(new DataManager$3$2(this, updatedProfile));
                // Returning here keeps the offline callback from also being posted.
                return;
            }
            DataManager.getHandler(this.this$0).post(new DataManager$3$3(this));
        } catch (SessionInactiveException ex) {
            // Session expiry is passed to DataManager's own handling with a callback object, and
            // is not logged as an error.
            DataManager.handleSessionInactive(this.this$0, new DataManager$3$4(this));
        } catch (Exception e2) {
            ScriptoriumExtensions.logError(e2, this);
            DataManager.getHandler(this.this$0).post(new DataManager$3$5(this, e2));
        } catch (Throwable t) {
            ScriptoriumExtensions.logError(t, this);
            DataManager.getHandler(this.this$0).post(new DataManager$3$6(this, t));
        }
    }
}

/*
 * Stores one auto-responder settings record per user in Realm and reads it back as a plain data
 * object. The two public operations are synchronized; each opens the inherited realm on entry and
 * closes it before returning. findRealm and createRealm use that realm field directly, so they
 * only work between openRealm and closeRealm.
 */
package pl.wp.pocztao2.data.daoframework.persistencemanagers.db.autoresponder;

import pl.wp.pocztao2.data.daoframework.persistencemanagers.RealmInitializer;
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.ARealmDbManager;
import pl.wp.pocztao2.data.model.pojo.autoresponder.AutoResponderData;
import pl.wp.pocztao2.data.model.realm.profile.AutoResponderRealm;
import pl.wp.pocztao2.data.user.GetUserLoginFromLocal;

public class AutoResponderDBManager extends ARealmDbManager implements IAutoResponderPersistenceManager {

    public AutoResponderDBManager(RealmInitializer realmInitializer, GetUserLoginFromLocal userLoginProvider) {
        super(realmInitializer, userLoginProvider);
    }

    @Override
    public synchronized void save(AutoResponderData autoResponderData) {
        try {
            openRealm();

            realm.beginTransaction();
            AutoResponderRealm autoResponderRealm = findRealm();

            if (autoResponderRealm == null) {
                autoResponderRealm = createRealm();
            }

            autoResponderRealm.setFrom(autoResponderData.getFrom());
            autoResponderRealm.setTo(autoResponderData.getTo());
            autoResponderRealm.setSubject(autoResponderData.getSubject());
            autoResponderRealm.setEnabled(autoResponderData.isEnabled());
            autoResponderRealm.setMessage(autoResponderData.getMessage());
            autoResponderRealm.setUserId(getUserEmail());

            realm.commitTransaction();
        } catch (Throwable e) {
            handleErrorAndThrow(e);
        } finally {
            closeRealm();
        }
    }

    public final AutoResponderRealm findRealm() {
        return realm.where(AutoResponderRealm.class)
                .equalTo("userId", getUserEmail())
                .findFirst();
    }

    public final AutoResponderRealm createRealm() {
        return realm.createObject(AutoResponderRealm.class);
    }

    @Override
    public synchronized AutoResponderData load() {
        openRealm();
        AutoResponderRealm autoResponderRealm = findRealm();
        AutoResponderData autoResponderData = null;
        if (autoResponderRealm != null) {
            autoResponderData = new AutoResponderData(autoResponderRealm);
        }
        closeRealm();

        return autoResponderData;
    }

}

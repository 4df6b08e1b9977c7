/*
 * Contract for saving and loading auto-responder settings. The Realm implementation's load returns
 * null when nothing has been saved.
 */
package pl.wp.pocztao2.data.daoframework.persistencemanagers.db.autoresponder;

import pl.wp.pocztao2.data.daoframework.persistencemanagers.IPersistenceManager;
import pl.wp.pocztao2.data.model.pojo.autoresponder.AutoResponderData;

public interface IAutoResponderPersistenceManager extends IPersistenceManager {

    void save(AutoResponderData autoResponderInfo);

    AutoResponderData load();

}

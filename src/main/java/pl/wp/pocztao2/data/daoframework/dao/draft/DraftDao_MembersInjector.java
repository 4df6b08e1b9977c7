/*
 * Assigns an event manager directly into an existing DraftDao's eventManager field, without any
 * check.
 */
package pl.wp.pocztao2.data.daoframework.dao.draft;

import pl.wp.pocztao2.commons.eventmanager.IEventManager;

public final class DraftDao_MembersInjector {
    public static void injectEventManager(DraftDao instance, IEventManager eventManager) {
        instance.eventManager = eventManager;
    }
}

/*
 * Static setters that assign an event manager and a thread manager straight into an existing
 * AAsyncDao2's fields, with no null check; calling one again overwrites the earlier value.
 */
package pl.wp.pocztao2.data.daoframework.dao.base;

import pl.wp.pocztao2.commons.ThreadManager;
import pl.wp.pocztao2.commons.eventmanager.IEventManager;

public final class AAsyncDao2_MembersInjector {
    public static void injectEventManager(AAsyncDao2 instance, IEventManager eventManager) {
        instance.eventManager = eventManager;
    }

    public static void injectThreadManager(AAsyncDao2 instance, ThreadManager threadManager) {
        instance.threadManager = threadManager;
    }
}

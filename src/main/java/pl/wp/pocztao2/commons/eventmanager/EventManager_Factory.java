/*
 * Holds only a static create method that builds an EventManager bound to the given Handler; the
 * class is abstract, so it cannot be instantiated.
 */
package pl.wp.pocztao2.commons.eventmanager;

import android.os.Handler;

import dagger.internal.Factory;

public abstract class EventManager_Factory implements Factory<EventManager> {
    public static EventManager create(Handler handler) {
        return new EventManager(handler);
    }
}

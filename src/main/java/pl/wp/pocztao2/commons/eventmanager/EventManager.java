/*
 * Keeps two lists of weak references, one for enum-event listeners and one for object listeners,
 * so registering does not keep a listener alive. dispatchEvent and dispatchObject select each live
 * listener whose declared type set contains the event or the object's class, and post its callback
 * to the given Handler. Delivery is therefore asynchronous on that Handler's thread, and the
 * returned count is the number of posts, not of finished calls. Each list is guarded by
 * synchronizing on itself, and dead references are pruned on every register, unregister and
 * dispatch.
 */
package pl.wp.pocztao2.commons.eventmanager;

import android.os.Handler;

import dagger.hilt.EntryPoints;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import pl.wp.pocztao2.ApplicationPoczta;
import pl.wp.pocztao2.ui.listing.base.ConversationOperation;

/**
 * Manager obsługi zdarzeń, na podstawie enumów i asynchronicznego dispatchowania eventów do zainteresowanych stron.
 */
public class EventManager implements IEventManager {

    /**
     * Thread on which every listener callback runs; set once at construction.
     */
    public final Handler handler;
    public final ArrayList<WeakReference<IEventObjectListener>> objectListeners = new ArrayList<>();
    public final ArrayList<WeakReference<IEventListener>> listeners = new ArrayList<>();

    public EventManager(Handler handler) {
        this.handler = handler;
    }

    @Override
    public int dispatchEvent(final Enum type, final DataBundle data) {
        synchronized (listeners) {
            // Also prunes objectListeners, locking that list while the lock on listeners is held.
            purgeDeadReferences();
            int count = 0;
            for (WeakReference<IEventListener> ref : listeners) {

                final IEventListener f = ref.get();

                if (f != null && f.getEventTypes() != null) {
                    // The type set is read at dispatch time, so later changes to a listener's set
                    // take effect. Example: two live listeners, only one declaring the type, gives
                    // a count of 1.
                    if (f.getEventTypes().contains(type)) {
                        count++;
                        // The bundle is posted as is, so every matching listener gets the same
                        // DataBundle instance.
                        handler.post(() -> f.onEvent(type, data));
                    }
                }
            }
            return count;
        }
    }

    @Override
    public void unregisterListener(IEventListener listener) {
        synchronized (listeners) {
            purgeDeadReferences();
            for (WeakReference<IEventListener> ref : listeners) {
                IEventListener f = ref.get();
                if (f != null && f == listener) {
                    // The method returns right after removing, so the for-each never advances past
                    // the change.
                    listeners.remove(ref);
                    return;
                }
            }
        }
    }

    @Override
    public boolean registerObjectListener(IEventObjectListener listener) {
        synchronized (objectListeners) {
            purgeDead(objectListeners);
            for (WeakReference<IEventObjectListener> ref : objectListeners) {
                IEventObjectListener f = ref.get();
                // Compared by identity: registering the same listener twice returns false and
                // keeps one entry.
                if (f != null && f == listener) {
                    return false;
                }
            }
            this.objectListeners.add(new WeakReference<>(listener));
        }

        return true;
    }

    @Override
    public int dispatchObject(final Object object) {
        synchronized (objectListeners) {
            purgeDead(objectListeners);
            int count = 0;
            for (WeakReference<IEventObjectListener> ref : objectListeners) {

                final IEventObjectListener f = ref.get();

                if (f != null && f.getObjectTypes() != null) {
                    // Exact runtime class match; a null object throws NullPointerException here.
                    if (f.getObjectTypes().contains(object.getClass())) {
                        count++;
                        handler.post(() -> f.onObject(object));
                    }
                }
            }
            return count;
        }
    }

    @Override
    public boolean registerListener(IEventListener listener) {
        synchronized (listeners) {
            purgeDeadReferences();
            for (WeakReference<IEventListener> ref : listeners) {
                IEventListener f = ref.get();
                if (f != null && f == listener) {
                    return false;
                }
            }
            this.listeners.add(new WeakReference<>(listener));
        }

        return true;
    }

    @Override
    public void unregisterObjectListener(IEventObjectListener listener) {
        synchronized (objectListeners) {
            purgeDead(objectListeners);
            for (WeakReference<IEventObjectListener> ref : objectListeners) {
                IEventObjectListener f = ref.get();
                if (f != null && f == listener) {
                    objectListeners.remove(ref);
                    return;
                }
            }
        }
    }

    /**
     * Pozbywa sie zbednych referencji z listy obiektow obsługujących eventy.
     */
    public final void purgeDeadReferences() {
        purgeDead(listeners);
        purgeDead(objectListeners);
    }

    private static <T> void purgeDead(ArrayList<WeakReference<T>> list) {
        // Locking the list again is reentrant when the caller already holds its lock.
        synchronized (list) {
            // Dead entries are collected first and removed after the loop, because removing during
            // a for-each throws ConcurrentModificationException.
            ArrayList<WeakReference<T>> toRemove = new ArrayList<>();
            for (WeakReference<T> item : list) {
                if (item.get() == null) {
                    toRemove.add(item);
                }
            }
            list.removeAll(toRemove);
        }
    }

    /**
     * The application's event manager, the one its Hilt graph holds, for the older callers that
     * are not injected.
     */
    public static EventManager getInstance() {
        // Looked up through a Hilt entry point on the application context; the cast requires the
        // bound IEventManager to be this class.
        return (EventManager) EntryPoints.get(ApplicationPoczta.getContext(), ConversationOperation.EventManagerEntryPoint.class).getEventManager();
    }

    // The older names of registerListener and unregisterListener.

    public boolean register(IEventListener listener) {
        return registerListener(listener);
    }

    public boolean addListener(IEventListener listener) {
        return registerListener(listener);
    }

    public void unregister(IEventListener listener) {
        unregisterListener(listener);
    }

    public void removeListener(IEventListener listener) {
        unregisterListener(listener);
    }
}

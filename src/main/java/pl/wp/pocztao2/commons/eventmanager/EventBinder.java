/*
 * Collects handlers per event enum and per object class, and acts as the listener that the event
 * manager calls back. subscribe and addObjectHandler fill the two maps; start registers this
 * object for both kinds of delivery, register only for objects, and unregister removes both. On
 * delivery, onEvent and onObject look up handlers by the enum or by the object's exact runtime
 * class and run them in the order they were added. getEventTypes and getObjectTypes return the
 * live key sets, so the manager also sees handlers added after registration.
 */
package pl.wp.pocztao2.commons.eventmanager;

import androidx.collection.ArrayMap;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Klasa wspomagająca korzystania z mechanizmu zdarzeń.
 */
public class EventBinder implements IEventListener, IEventObjectListener {

    public final IEventManager eventManager;
    public Map<Enum, List> eventHandlers = new ArrayMap<>();
    /**
     * Keys that a bundle must hold with non-null values before any handler runs; null means no
     * filtering.
     */
    public List<Object> filters;
    public Map<Class, List<RunnableWithParameter>> objectHandlers = new ArrayMap<>();

    public EventBinder(IEventManager eventManager) {
        this.eventManager = eventManager;
    }

    /**
     * Bound to the application's event manager.
     */
    public EventBinder() {
        this(EventManager.getInstance());
    }

    @Override
    public void onEvent(Enum event, DataBundle data) {

        dispatchEvent(event, data);
    }

    @Override
    public void onObject(Object object) {
        // Matches the exact runtime class only, so an instance of a subclass does not reach
        // handlers registered for its superclass.
        if (objectHandlers.get(object.getClass()) != null) {
            for (RunnableWithParameter handler : objectHandlers.get(object.getClass())) {
                handler.run(object);
            }
        }

    }

    @Override
    public Set getObjectTypes() {
        // The map's live key set, not a copy.
        return objectHandlers.keySet();
    }

    public <T> EventBinder addObjectHandler(Class<T> objectType, RunnableWithParameter<T> handler) {
        if (objectHandlers.get(objectType) == null) {
            objectHandlers.put(objectType, new ArrayList<RunnableWithParameter>());
        }
        objectHandlers.get(objectType).add(handler);
        return this;
    }

    @Override
    public Set getEventTypes() {
        return eventHandlers.keySet();
    }

    public void dispatchEvent(Enum event, DataBundle data) {

        if (eventHandlers.get(event) == null) {
            return;
        }

        if (filters != null) {
            for (Object arg : filters) {
                // One missing filter key drops the event for every handler. The data must not be
                // null when filters are set.
                if (!data.contains(arg)) {
                    return;
                }
            }
        }

        // Raw cast: handlers stored by subscribe take a DataBundle, and each one receives the same
        // bundle instance.
        for (Object handler : eventHandlers.get(event)) {
            ((RunnableWithParameter) handler).run(data);
        }
    }

    public EventBinder register() {
        // Registers only the object side; event handlers are reached only after start.
        eventManager.registerObjectListener(this);
        return this;
    }

    public EventBinder unregister() {
        // Both removals go by identity, and each does nothing if this binder was not registered.
        eventManager.unregisterListener(this);
        eventManager.unregisterObjectListener(this);
        return this;
    }

    /**
     * Several handlers per event are allowed; each gets the event's bundle.
     */
    public EventBinder subscribe(Enum event, RunnableWithParameter<DataBundle> handler) {
        if (eventHandlers.get(event) == null) {
            eventHandlers.put(event, new ArrayList<RunnableWithParameter<DataBundle>>());
        }
        eventHandlers.get(event).add(handler);
        return this;
    }

    /**
     * Registers as both an event and an object listener, for the handlers added by subscribe and
     * addObjectHandler.
     */
    public EventBinder start() {
        // The manager returns false for a repeat registration, so calling start twice does not add
        // a duplicate listener.
        eventManager.registerListener(this);
        return register();
    }

    // The older names of addObjectHandler, register and unregister.

    public <T> EventBinder subscribe(Class<T> objectType, RunnableWithParameter<T> handler) {
        return addObjectHandler(objectType, handler);
    }

    public <T> EventBinder bind(Class<T> objectType, RunnableWithParameter<T> handler) {
        return addObjectHandler(objectType, handler);
    }

    public <T> EventBinder addHandler(Class<T> objectType, RunnableWithParameter<T> handler) {
        return addObjectHandler(objectType, handler);
    }

    public EventBinder subscribe() {
        return register();
    }

    public EventBinder bind() {
        return register();
    }

    public EventBinder unsubscribe() {
        return unregister();
    }

    public EventBinder unbind() {
        return unregister();
    }
}

package pl.wp.pocztao2.commons.eventmanager;

public interface IEventManager {

    /**
     * Dispatches the event to each registered listener
     *
     * @param type Event type
     * @param data Event data
     * @return Number of listeners that received the dispatched data
     */
    int dispatchEvent(Enum type, DataBundle data);
    void unregisterListener(IEventListener listener);
    /**
     * Both register methods return false when the same instance is already registered.
     */
    boolean registerObjectListener(IEventObjectListener listener);
    /**
     * Returns how many listeners the object was posted to.
     */
    int dispatchObject(Object object);
    boolean registerListener(IEventListener listener);
    void unregisterObjectListener(IEventObjectListener listener);

    // The names under which callers dispatch an event; each is dispatchEvent.

    default int post(Enum type, DataBundle data) {
        return dispatchEvent(type, data);
    }

    default int postEvent(Enum type, DataBundle data) {
        return dispatchEvent(type, data);
    }

    default int sendEvent(Enum type, DataBundle data) {
        return dispatchEvent(type, data);
    }

    default int emit(Enum type, DataBundle data) {
        return dispatchEvent(type, data);
    }
}

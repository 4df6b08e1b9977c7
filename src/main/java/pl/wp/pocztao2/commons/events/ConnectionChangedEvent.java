/*
 * Immutable object carrying one flag, set at construction, that tells whether a connection is
 * present.
 */
package pl.wp.pocztao2.commons.events;

public class ConnectionChangedEvent {

    public final boolean connected;

    public ConnectionChangedEvent(boolean connected) {
        this.connected = connected;
    }

    public boolean isConnected() {
        return connected;
    }
}

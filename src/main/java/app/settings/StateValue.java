/*
 * Immutable holder of one Object; a raw StateKey whose getValue returns it unchanged.
 */
package app.settings;

public final class StateValue implements StateKey {

    public final Object value;

    public StateValue(Object value) {
        this.value = value;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }
}

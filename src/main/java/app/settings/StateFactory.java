/*
 * Static factory that wraps any value, null included, in a new StateValue.
 */
package app.settings;

public abstract class StateFactory {

    public static final StateValue of(Object value) {
        return new StateValue(value);
    }
}

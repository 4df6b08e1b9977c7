/*
 * A ConfigKey that also exposes its current value of type T.
 */
package app.settings;

public interface StateKey<T> extends ConfigKey<T> {
    T getValue();
}

package app.settings

/**
 * A key of the SDK's configuration store (ConfigSource); StateKey is one with a default value.
 */
interface ConfigKey<T>

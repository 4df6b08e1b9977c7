/*
 * Reads typed values from a ConfigSource. get returns null when a key is absent, while
 * getOrDefault falls back to the key's own value. Both casts are unchecked.
 */
package config

import app.settings.ConfigKey
import app.settings.ConfigSource
import app.settings.StateKey

internal class ConfigReader(private val configStore: ConfigSource) {

    @Suppress("UNCHECKED_CAST")
    fun <T> get(key: ConfigKey<T>): T? {
        return configStore.get(key) as T?
    }

    @Suppress("UNCHECKED_CAST")
    fun <T> getOrDefault(key: StateKey<T>): T {
        return (configStore.get(key) ?: key.value) as T
    }
}

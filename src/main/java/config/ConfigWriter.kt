/*
 * Stores a non-null value under a key, unchecked against the key's type.
 */
package config

import app.settings.ConfigKey
import app.settings.ConfigSource

internal class ConfigWriter(private val configStore: ConfigSource) {

    fun put(key: ConfigKey<*>, value: Any) {
        configStore.put(key, value)
    }
}

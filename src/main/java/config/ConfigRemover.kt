/*
 * Deletes one key from the ConfigSource it wraps.
 */
package config

import app.settings.ConfigKey
import app.settings.ConfigSource

internal class ConfigRemover(private val configStore: ConfigSource) {

    fun remove(key: ConfigKey<*>) {
        configStore.remove(key)
    }
}

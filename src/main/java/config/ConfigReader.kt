package config

import app.settings.ConfigKey
import app.settings.ConfigSource
import app.settings.StateKey

internal class ConfigReader(private val configStore: ConfigSource) {

    fun get(key: ConfigKey): Any? {
        return configStore.get(key)
    }

    fun getOrDefault(key: StateKey): Any? {
        return configStore.get(key) ?: key.value
    }
}

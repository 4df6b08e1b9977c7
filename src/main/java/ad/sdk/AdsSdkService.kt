package ad.sdk

import app.settings.ConfigKey
import app.settings.ConfigSource
import java.util.concurrent.ConcurrentHashMap

/**
 * Holds the SDK's configuration in memory for the life of the process (the Koin single that
 * answers for ConfigSource).
 */
class AdsSdkService : ConfigSource {
    private val values = ConcurrentHashMap<ConfigKey<*>, Any>()

    override fun get(key: ConfigKey<*>): Any? = values[key]

    override fun put(key: ConfigKey<*>, value: Any) {
        values[key] = value
    }

    override fun remove(key: ConfigKey<*>) {
        values.remove(key)
    }
}

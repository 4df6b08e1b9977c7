package app.settings

/**
 * The SDK's configuration store, which ConfigWriter, ConfigReader and ConfigRemover work on.
 */
interface ConfigSource {
    fun get(key: ConfigKey<*>): Any?

    fun put(key: ConfigKey<*>, value: Any)

    fun remove(key: ConfigKey<*>)
}

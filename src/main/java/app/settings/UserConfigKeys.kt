package app.settings

// The keys that Configurator sets and removes, which have no default value.

/** The user's year of birth. */
object AdTargetingKey : ConfigKey

/** The user's hashed e-mail. */
object ExtraInfoKey : ConfigKey

/** The consent string. */
object PageInfoKey : ConfigKey

/** The user id. */
object TargetingKey : ConfigKey

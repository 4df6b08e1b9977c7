package app.settings

import app.model.ExtendedIdentifier
import app.model.HashedEmail
import app.model.RawId
import app.model.TextId
import app.model.YearOfBirth

// The keys that Configurator sets and removes, which have no default value.

/** The user's year of birth. */
object AdTargetingKey : ConfigKey<YearOfBirth>

/** The user's hashed e-mail. */
object ExtraInfoKey : ConfigKey<HashedEmail>

/** The consent string. */
object PageInfoKey : ConfigKey<RawId>

/** The user id. */
object TargetingKey : ConfigKey<TextId>

/** The extended user ids sent with each request; nothing sets it, so requests go without. */
object CategoriesKey : ConfigKey<List<ExtendedIdentifier>>

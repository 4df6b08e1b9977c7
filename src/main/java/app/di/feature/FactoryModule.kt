/*
 * Provides a new SharedPrefsStore on every request, which can also be resolved as KeyValueStorage.
 */
package app.di.feature

import ad.storage.SharedPrefsStore
import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.module

val FactoryModule = module {
    factoryOf(::SharedPrefsStore, FactoryOfBinder)
}

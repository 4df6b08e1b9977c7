/*
 * Appends KeyValueStorage to a definition's secondary types, so the bean can be injected under
 * that interface.
 */
package app.di.feature

import ad.storage.KeyValueStorage
import org.koin.core.definition.BeanDefinition

object FactoryOfBinder : (BeanDefinition<*>) -> Unit {
    override fun invoke(definition: BeanDefinition<*>) {
        definition.secondaryTypes = definition.secondaryTypes + KeyValueStorage::class
    }
}

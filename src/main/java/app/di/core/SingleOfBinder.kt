/*
 * Adds ConfigSource to a Koin definition's secondary types, so the bean can also be resolved by
 * that type.
 */
package app.di.core

import app.settings.ConfigSource
import org.koin.core.definition.BeanDefinition

object SingleOfBinder : (BeanDefinition<*>) -> Unit {
    override fun invoke(definition: BeanDefinition<*>) {
        definition.secondaryTypes = definition.secondaryTypes + ConfigSource::class
    }
}

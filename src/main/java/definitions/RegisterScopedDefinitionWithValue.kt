/*
 * Stores an arbitrary value in a Koin scope under the AdListener type and the given secondary
 * types, so lookups by those types in the scope return it. It follows the same path as the
 * BannerParams registration. An existing scoped factory under the AdListener key only has its
 * value for this scope id refreshed. Otherwise a new factory is created and mapped under the
 * primary key and each secondary key.
 */
package definitions

import ad.provider.AdListener
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.definition.indexKey
import org.koin.core.instance.ScopedInstanceFactory
import org.koin.core.scope.Scope
import kotlin.reflect.KClass

// Declares the given value as a scoped AdListener instance of the given scope
@OptIn(KoinInternalApi::class)
class RegisterScopedDefinitionWithValue(
    private val scope: Scope,
    private val value: Any,
    private val secondaryTypes: List<KClass<*>>
) : () -> Unit {
    override fun invoke() {
        val registry = scope.getKoin().instanceRegistry
        val beanDefinition = BeanDefinition<Any>(
            scope.scopeQualifier, AdListener::class, secondaryTypes = secondaryTypes,
            definition = { value }, kind = Kind.Scoped
        )
        // The key is built from AdListener, no qualifier and the scope qualifier, so every scope
        // with that qualifier uses this one entry.
        val primaryKey = indexKey(beanDefinition.primaryType, beanDefinition.qualifier, beanDefinition.scopeQualifier)
        val oldEntry = registry.instances[primaryKey]
        // The refresh writes the value only for scope.id. Values already held for other scope ids
        // stay where they are.
        if (oldEntry is ScopedInstanceFactory<*>) {
            oldEntry.refreshInstance(
                scope.id, value
            ) // overrides scoped instance
        } else { // registers a new scoped factory for the primary and secondary types
            val current = ScopedInstanceFactory(
                beanDefinition
            )
            // Passing true permits overriding an entry already at the key, even one of another
            // factory kind.
            registry.saveMapping(true, primaryKey, current)
            // All secondary keys share the factory created above, so each of those types resolves
            // to the same value within a scope.
            beanDefinition.secondaryTypes.forEach { definition ->
                val secondaryKey = indexKey(definition, beanDefinition.qualifier, beanDefinition.scopeQualifier)
                registry.saveMapping(true, secondaryKey, current)
            }
        }
    }
}

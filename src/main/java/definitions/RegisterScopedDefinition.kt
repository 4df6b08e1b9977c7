/*
 * Places a ready BannerParams into a Koin scope so that the banner factories' scope.get() calls
 * can return it. invoke builds a scoped bean definition under the scope's qualifier. If a scoped
 * factory already sits under the resulting key, it only swaps the instance held for this scope id.
 * Otherwise it saves a new factory under the primary type and under each secondary type.
 */
package definitions

import banner.BannerParams
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.definition.indexKey
import org.koin.core.instance.ScopedInstanceFactory
import org.koin.core.scope.Scope
import kotlin.reflect.KClass

// Declares the banner params as a scoped instance of the given scope
@OptIn(KoinInternalApi::class)
class RegisterScopedDefinition(
    private val scope: Scope,
    private val instance: BannerParams,
    private val secondaryTypes: List<KClass<*>>
) : () -> Unit {
    override fun invoke() {
        val registry = scope.getKoin().instanceRegistry
        val beanDefinition = BeanDefinition<BannerParams>(
            scope.scopeQualifier, BannerParams::class, secondaryTypes = secondaryTypes,
            definition = { instance }, kind = Kind.Scoped
        )
        // The key combines the type, an unset qualifier and the scope qualifier, so all scopes
        // that share that qualifier share one factory entry.
        val primaryKey = indexKey(beanDefinition.primaryType, beanDefinition.qualifier, beanDefinition.scopeQualifier)
        val oldEntry = registry.instances[primaryKey]
        // A ScopedInstanceFactory keeps its values per scope id, so a refresh replaces only the
        // value for scope.id and leaves the values of other scope ids in place.
        if (oldEntry is ScopedInstanceFactory<*>) {
            oldEntry.refreshInstance(
                scope.id, instance
            ) // overrides scoped instance
        } else { // registers a new scoped factory for the primary and secondary types
            val current = ScopedInstanceFactory(
                beanDefinition
            )
            // With the true flag, saveMapping overrides whatever is already at this key, including
            // an entry that is not a scoped factory.
            registry.saveMapping(true, primaryKey, current)
            // Every secondary key points to the same factory object, so a lookup by any of these
            // types reaches the same per-scope instance.
            beanDefinition.secondaryTypes.forEach { definition ->
                val secondaryKey = indexKey(definition, beanDefinition.qualifier, beanDefinition.scopeQualifier)
                registry.saveMapping(true, secondaryKey, current)
            }
        }
    }
}

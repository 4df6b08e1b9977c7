/*
 * Binds an AdListener that has already been created into a Koin scope at runtime through Koin's
 * internal instance registry, which is why the internal API opt-in is needed. The caller runs it
 * as a Function0. It builds a scoped BeanDefinition whose definition lambda returns the held
 * instance. It then either refreshes an existing scoped factory for this scope's id, or creates a
 * new factory and indexes it under the primary and secondary type keys.
 */
package app.di.feature2

import ad.provider.AdListener
import kotlin.reflect.KClass
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.definition.indexKey
import org.koin.core.instance.InstanceFactory
import org.koin.core.instance.ScopedInstanceFactory
import org.koin.core.registry.InstanceRegistry
import org.koin.core.scope.Scope

@OptIn(KoinInternalApi::class)
class AdListenerScopedDefinitionRegistrar(
    private val scope: Scope,
    private val instance: AdListener,
    private val definitions: List<KClass<*>>,
) : Function0<Unit> {
    /**
     * Registers the given AdListener for this scope's qualifier under its own type and under each
     * type in definitions.
     */
    override fun invoke() {
        val registry: InstanceRegistry = this.scope.getKoin().instanceRegistry
        val beanDefinition =
            BeanDefinition(
                scopeQualifier = this.scope.scopeQualifier,
                primaryType = AdListener::class,
                definition = { this@AdListenerScopedDefinitionRegistrar.instance },
                kind = Kind.Scoped,
                secondaryTypes = this.definitions,
            )
        // The key combines type, qualifier and scope qualifier, the same form that Koin uses to
        // look up a definition.
        val mapping: String = indexKey(beanDefinition.primaryType, beanDefinition.qualifier, beanDefinition.scopeQualifier)
        val definition: InstanceFactory<*>? = registry.instances[mapping]
        // The cast yields null both when nothing is stored and when the stored factory is not
        // scoped; either case falls to the else branch.
        val existingFactory: ScopedInstanceFactory<*>? = definition as? ScopedInstanceFactory<*>
        if (existingFactory != null) {
            // Only this scope's instance is replaced. Secondary mappings are not rewritten, so a
            // different definitions list has no effect once a factory exists.
            existingFactory.refreshInstance(this.scope.id, this.instance)
        } else {
            // No instance is stored yet; the first resolution in a scope runs the definition
            // lambda, which returns the held listener.
            val scopedFactory: ScopedInstanceFactory<AdListener> = ScopedInstanceFactory<AdListener>(beanDefinition)
            // Force lets saveMapping replace any entry already stored under the key, including a
            // non-scoped factory.
            val force = true
            registry.saveMapping(force, mapping, scopedFactory)
            // Every secondary key points to the same factory object, so a lookup by any listed
            // type returns the same listener.
            for (secondaryType in beanDefinition.secondaryTypes) {
                val mappingForSecondary: String = indexKey(secondaryType, beanDefinition.qualifier, beanDefinition.scopeQualifier)
                registry.saveMapping(force, mappingForSecondary, scopedFactory)
            }
        }
    }
}

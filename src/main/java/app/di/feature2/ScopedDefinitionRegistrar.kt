/*
 * Places an externally built NativeParams into a Koin scope at runtime through the internal
 * instance registry, so that scoped providers can resolve it. The caller invokes it as a
 * Function0. A scoped BeanDefinition wraps the held instance, and the registry key for
 * NativeParams decides the path. If a scoped factory is already stored, only the instance for this
 * scope id is refreshed. Otherwise a new factory is saved under NativeParams and under each type
 * in definitions.
 */
package app.di.feature2

import ads.nativead.model.NativeParams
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
class ScopedDefinitionRegistrar(
    private val scope: Scope,
    private val instance: NativeParams,
    private val definitions: List<KClass<*>>,
) : Function0<Unit> {
    override fun invoke() {
        val registry: InstanceRegistry = this.scope.getKoin().instanceRegistry
        val beanDefinition =
            BeanDefinition(
                scopeQualifier = this.scope.scopeQualifier,
                primaryType = NativeParams::class,
                definition = { this@ScopedDefinitionRegistrar.instance },
                kind = Kind.Scoped,
                secondaryTypes = this.definitions,
            )
        // This is the key that get<NativeParams>() looks up within this scope qualifier.
        val mapping: String = indexKey(beanDefinition.primaryType, beanDefinition.qualifier, beanDefinition.scopeQualifier)
        val definition: InstanceFactory<*>? = registry.instances[mapping]
        val existingFactory: ScopedInstanceFactory<*>? = definition as? ScopedInstanceFactory<*>
        if (existingFactory != null) {
            // Replaces the value for this scope id only; other scopes using the same factory keep
            // their own NativeParams.
            existingFactory.refreshInstance(this.scope.id, this.instance)
        } else {
            val scopedFactory: ScopedInstanceFactory<NativeParams> = ScopedInstanceFactory<NativeParams>(beanDefinition)
            val force = true
            // Force overwrites any entry already stored under the key instead of rejecting the
            // duplicate.
            registry.saveMapping(force, mapping, scopedFactory)
            // Each extra type shares this single factory, so resolving any of them yields the same
            // NativeParams.
            for (secondaryType in beanDefinition.secondaryTypes) {
                val mappingForSecondary: String = indexKey(secondaryType, beanDefinition.qualifier, beanDefinition.scopeQualifier)
                registry.saveMapping(force, mappingForSecondary, scopedFactory)
            }
        }
    }
}

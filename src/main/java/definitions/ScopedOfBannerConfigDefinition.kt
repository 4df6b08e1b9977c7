/*
 * Definition option that also binds the banner config provider as StateSupplier, so lookups by
 * that interface resolve it.
 */
package definitions

import ad.provider.StateSupplier
import banner.BannerConfigProvider
import org.koin.core.definition.BeanDefinition
import org.koin.core.module.dsl.bind

val ScopedOfBannerConfigDefinition: BeanDefinition<BannerConfigProvider>.() -> Unit = { bind<StateSupplier>() }

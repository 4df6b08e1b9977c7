/*
 * Definition option that also binds the banner data provider as DependencySupplier, so lookups
 * through that interface find it.
 */
package definitions

import ad.provider.DependencySupplier
import banner.BannerDataProvider
import org.koin.core.definition.BeanDefinition
import org.koin.core.module.dsl.bind

val ScopedOfBannerDataDefinition: BeanDefinition<BannerDataProvider>.() -> Unit = { bind<DependencySupplier>() }

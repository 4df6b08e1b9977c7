/*
 * Definition option that also binds the banner sizes provider as ScreenSupplier, so requests for
 * that interface resolve it.
 */
package definitions

import ad.provider.ScreenSupplier
import banner.BannerSizesProvider
import org.koin.core.definition.BeanDefinition
import org.koin.core.module.dsl.bind

val ScopedOfBannerSizesDefinition: BeanDefinition<BannerSizesProvider>.() -> Unit = { bind<ScreenSupplier>() }

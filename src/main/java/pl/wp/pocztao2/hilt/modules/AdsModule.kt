/*
 * Hilt module in the singleton component that supplies GDPR consents and the ads Configurator from
 * WPAds.config(). Neither binding is scoped, so each injection calls its factory again.
 */
package pl.wp.pocztao2.hilt.modules

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import pl.wp.ads.WPAds
import pl.wp.ads.api.config.Configurator
import pl.wp.ads.api.config.config
import pl.wp.androidgdpr.GdprConsents
import pl.wp.androidgdpr.GdprConsentsCreator

@Module
@InstallIn(SingletonComponent::class)
object AdsModule {

    @Provides
    fun provideGdprConsents(): GdprConsents = GdprConsentsCreator().create()

    @Provides
    fun provideConfigurator(): Configurator = WPAds.config()
}

/*
 * Dagger module that binds StatsSender to StatsSenderImpl and exposes the PixelShooter object. The
 * same object comes back whatever the scope.
 */
package pl.wp.pocztao2.dagger.modules

import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import pl.wp.pocztao2.statistics.PixelShooter
import pl.wp.pocztao2.statistics.StatsSender
import pl.wp.pocztao2.statistics.StatsSenderImpl

@Module
class StatisticsModule {

    @Singleton
    @Provides
    fun providePixelShooter(): PixelShooter = PixelShooter

    @Provides
    fun provideStatsSender(impl: StatsSenderImpl) : StatsSender = impl
}

package pl.wp.pocztao2.hilt.modules

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import pl.wp.pocztao2.data.daoframework.persistencemanagers.base.GetRealmScheduler

@Module
@InstallIn(SingletonComponent::class)
abstract class UtilsModule {

    companion object {
        /**
         * One for the application, so every Realm operation shares its scheduler.
         */
        @Provides
        @Singleton
        fun provideGetRealmScheduler(): GetRealmScheduler = GetRealmScheduler()
    }
}

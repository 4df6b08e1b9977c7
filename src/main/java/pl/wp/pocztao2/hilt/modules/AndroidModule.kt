/*
 * Supplies Android Resources to the singleton graph.
 */
package pl.wp.pocztao2.hilt.modules

import android.content.Context
import android.content.res.Resources
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
abstract class AndroidModule {

    companion object {
        /**
         * Reads the application context's resources, not an activity's, at each injection, since
         * the binding is unscoped.
         */
        @Provides
        fun provideResources(@ApplicationContext context: Context): Resources = context.resources
    }
}

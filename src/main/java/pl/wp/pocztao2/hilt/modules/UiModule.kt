/*
 * Supplies ToastCreator to the singleton graph.
 */
package pl.wp.pocztao2.hilt.modules

import android.content.Context
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import pl.wp.pocztao2.ui.notifications.toasts.info.ToastCreator

@Module
@InstallIn(SingletonComponent::class)
abstract class UiModule {

    companion object {
        /**
         * Built on the application context so it holds no activity; unscoped, so each injection
         * gets a new ToastCreator.
         */
        @Provides
        fun provideToastCreator(@ApplicationContext context: Context): ToastCreator = ToastCreator(context)
    }
}

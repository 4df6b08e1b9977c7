/*
 * Hilt module that lets WorkManager be injected into singleton-scoped code.
 */
package pl.wp.data.base.worker.hilt

import android.content.Context
import androidx.work.WorkManager
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
abstract class WorkerModule {
    companion object {
        /**
         * The method has no scope annotation, so each injection calls getInstance again instead of
         * caching the result.
         */
        @Provides
        fun provideWorkManager(@ApplicationContext context: Context): WorkManager = WorkManager.getInstance(context)
    }
}

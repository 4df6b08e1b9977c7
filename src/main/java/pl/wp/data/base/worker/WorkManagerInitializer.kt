/*
 * App Startup initializer that sets up WorkManager with the custom configuration and returns the
 * instance. The Hilt singleton component supplies InitializeWorkManager through an early entry
 * point. That object initializes WorkManager first, and only then is getInstance called.
 */
package pl.wp.data.base.worker

import android.content.Context
import androidx.startup.Initializer
import androidx.work.WorkManager
import dagger.hilt.InstallIn
import dagger.hilt.android.EarlyEntryPoint
import dagger.hilt.android.EarlyEntryPoints
import dagger.hilt.components.SingletonComponent

class WorkManagerInitializer : Initializer<WorkManager> {
    override fun create(context: Context): WorkManager {
        // EarlyEntryPoints.get only accepts interfaces annotated @EarlyEntryPoint, which
        // WorkEntryPoint is.
        val entryPoint = EarlyEntryPoints.get(context.applicationContext, WorkEntryPoint::class.java)
        entryPoint.getInitializeWorkManager().initialize(context)
        // This runs after initialize, so the instance returned is the one built with the custom
        // configuration.
        return WorkManager.getInstance(context)
    }

    /**
     * An empty list means no other initializer has to run before this one.
     */
    override fun dependencies() = emptyList<Class<Initializer<*>>>()

    @EarlyEntryPoint
    @InstallIn(SingletonComponent::class)
    interface WorkEntryPoint {
        fun getInitializeWorkManager(): InitializeWorkManager
    }
}

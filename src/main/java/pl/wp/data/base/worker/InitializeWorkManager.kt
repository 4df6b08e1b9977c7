package pl.wp.data.base.worker

import android.content.Context

/**
 * Sets WorkManager up with the app's configuration, once per process.
 */
interface InitializeWorkManager {
    fun initialize(context: Context)
}

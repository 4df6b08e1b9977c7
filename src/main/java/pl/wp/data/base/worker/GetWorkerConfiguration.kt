/*
 * Builds the WorkManager Configuration. It uses the Hilt worker factory and a log level chosen by
 * GetWorkerLoggingLevel, and sends initialization and scheduling errors to logThrowableWithTag.
 */
package pl.wp.data.base.worker

import androidx.hilt.work.HiltWorkerFactory
import androidx.work.Configuration
import pl.wp.scriptorium.logThrowableWithTag

class GetWorkerConfiguration(
    private val hiltWorkerFactory: HiltWorkerFactory,
    private val getWorkerLoggingLevel: GetWorkerLoggingLevel
) {
    fun buildConfiguration(): Configuration = Configuration.Builder()
        .setMinimumLoggingLevel(getWorkerLoggingLevel.getLogLevel())
        .setWorkerFactory(hiltWorkerFactory)
        .setInitializationExceptionHandler { error ->
            error.logThrowableWithTag(this)
        }
        .setSchedulingExceptionHandler { error ->
            error.logThrowableWithTag(this)
        }
        .build()
}

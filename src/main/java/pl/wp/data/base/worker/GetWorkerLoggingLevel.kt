/*
 * Picks WorkManager's minimum log level from the build type.
 */
package pl.wp.data.base.worker

import android.util.Log
import pl.wp.domain.system.device.AppInfo

class GetWorkerLoggingLevel(private val appInfo: AppInfo) {
    /**
     * Beta builds log at DEBUG, and all other builds at INFO.
     */
    fun getLogLevel(): Int = if (appInfo.isBetaBuild()) Log.DEBUG else Log.INFO
}

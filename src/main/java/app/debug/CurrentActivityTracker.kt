/*
 * Tracks the foreground activity through lifecycle callbacks. Each resume stores the activity via
 * setCurrentActivity. A pause clears the stored value via removeCurrentActivity, but only when
 * getCurrentActivity still returns the paused activity.
 */
package app.debug

import android.app.Activity
import android.app.Application
import android.os.Bundle
import debug.GetCurrentActivity
import debug.ResetDebugSettings
import debug.ResetLocalIds

internal class CurrentActivityTracker(
        private val setCurrentActivity: ResetLocalIds,
        private val getCurrentActivity: GetCurrentActivity,
        private val removeCurrentActivity: ResetDebugSettings,
) : Application.ActivityLifecycleCallbacks {

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityResumed(activity: Activity) {
        setCurrentActivity.invoke(activity)
    }

    override fun onActivityStopped(activity: Activity) {}

    /**
     * If another activity resumed before this pause arrived, the stored value belongs to it and
     * stays.
     */
    override fun onActivityPaused(activity: Activity) {
        // Only remove if still current
        if (activity == getCurrentActivity.invoke()) {
            removeCurrentActivity.invoke()
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}
}

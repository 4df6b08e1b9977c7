/*
 * Adds a debug button to each activity when it resumes and removes it when it pauses, passing the
 * activity to both calls. Other lifecycle events are ignored.
 */
package app.debug

import android.app.Activity
import android.app.Application
import android.os.Bundle
import debug.AddDebugButton
import debug.DebugButtonRemover

internal class DebugButtonCallbacks(
        val tryAddDebugButton: AddDebugButton,
        val tryRemoveDebugButton: DebugButtonRemover,
) : Application.ActivityLifecycleCallbacks {

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityResumed(activity: Activity) {
        tryAddDebugButton.invoke(activity)
    }

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {
        tryRemoveDebugButton.invoke(activity)
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}
}

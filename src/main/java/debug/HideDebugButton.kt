/*
 * Removes the debug button from the current activity's window, if an activity is held. It then
 * unregisters the same DebugButtonCallbacks that ShowDebugButton registers.
 */
package debug

import ad.dispatch.AppContext
import android.app.Application
import android.view.View
import android.view.ViewGroup
import app.debug.DebugButtonCallbacks
import pl.wp.ads.R

internal class HideDebugButton(
    private val appContext: AppContext,
    private val bindDebugButtonToActivityListener: DebugButtonCallbacks,
    private val getCurrentActivity: GetCurrentActivity,
    private val tryRemoveDebugButton: DebugButtonRemover
) {

    fun removeDebugButton() {
        getCurrentActivity.repository.reference?.get()
            ?.let { activity ->
                activity.window.decorView as ViewGroup to activity
            }?.let { (decorView, _) ->
                decorView.findViewById<View>(R.id.debug_button)?.let { button ->
                    decorView.removeView(button)
                }
            }

        (appContext.context as Application).unregisterActivityLifecycleCallbacks(
            bindDebugButtonToActivityListener
        )
    }
}

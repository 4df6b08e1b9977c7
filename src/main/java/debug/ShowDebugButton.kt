/*
 * Adds the debug button to the current activity right away, if one is held. It then registers
 * DebugButtonCallbacks on the Application, which HideDebugButton later unregisters.
 */
package debug

import ad.dispatch.AppContext
import android.app.Application
import app.debug.DebugButtonCallbacks

internal class ShowDebugButton(
    private val appContext: AppContext,
    private val getCurrentActivity: GetCurrentActivity,
    private val tryAddDebugButton: AddDebugButton,
    private val bindDebugButtonToActivityListener: DebugButtonCallbacks
) {

    fun show() {
        getCurrentActivity.repository.reference?.get()
            ?.let { activity ->
                tryAddDebugButton(activity)
            }
        (appContext.context as Application).registerActivityLifecycleCallbacks(
            bindDebugButtonToActivityListener
        )
    }
}

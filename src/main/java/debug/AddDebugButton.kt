/*
 * Attaches a floating debug button to an activity's window decor view, in the top end corner. It
 * returns without change when the activity is the debug screen itself or when the button is
 * already there.
 */
package debug

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import app.debugui.DebugButton
import pl.wp.ads.R
import pl.wp.ads.debug.ui.DebugModeActivity

internal class AddDebugButton {

    operator fun invoke(activity: Activity) {
        // The debug screen never gets its own button.
        if (activity is DebugModeActivity) {
            return
        }
        val decorView: ViewGroup = activity.window.decorView as ViewGroup
        // Skip when the button is already attached to this window
        if (decorView.findViewById<View>(R.id.debug_button) != null) {
            return
        }
        val debugButton = DebugButton(activity)
        decorView.addView(
            debugButton,
            FrameLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT).apply {
                gravity = Gravity.TOP or Gravity.END
                // Layout margins are raw pixel values, so 64 and 24 are not scaled for screen
                // density.
                topMargin = 64
                setMarginEnd(24)
            }
        )
    }
}

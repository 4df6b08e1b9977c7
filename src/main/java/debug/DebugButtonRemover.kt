package debug

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import pl.wp.ads.R

/**
 * Takes the debug button that AddDebugButton put on the activity's window off it again.
 */
internal class DebugButtonRemover {
    operator fun invoke(activity: Activity) {
        val decorView = activity.window.decorView as ViewGroup
        decorView.findViewById<View>(R.id.debug_button)?.let { decorView.removeView(it) }
    }
}

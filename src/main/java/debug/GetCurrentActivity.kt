/*
 * Returns the weakly held current activity, or null if none is set or it has been collected.
 */
package debug

import android.app.Activity
import app.bidrequest.WebViewReference

internal class GetCurrentActivity(
    val repository: WebViewReference
) {
    operator fun invoke(): Activity? = repository.reference?.get()
}

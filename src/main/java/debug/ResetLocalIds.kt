package debug

import android.app.Activity
import app.bidrequest.WebViewReference
import java.lang.ref.WeakReference

internal class ResetLocalIds(
    private val repository: WebViewReference
) {
    // Keeps the resumed activity as the current one.
    operator fun invoke(activity: Activity) {
        repository.reference = WeakReference(activity)
    }
}

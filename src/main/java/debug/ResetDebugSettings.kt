/*
 * Clears the shared current-activity reference, so GetCurrentActivity returns null until a new
 * activity is stored.
 */
package debug

import app.bidrequest.WebViewReference

internal class ResetDebugSettings(
    private val repository: WebViewReference) {
    // Forgets the current activity.
    operator fun invoke() {
        repository.reference = null
    }
}

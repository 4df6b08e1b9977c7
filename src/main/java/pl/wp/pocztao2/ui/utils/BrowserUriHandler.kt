/*
 * Adapts Compose's UriHandler to BrowserLauncher, so every URI opened through it is launched with
 * the activity given at construction.
 */
package pl.wp.pocztao2.ui.utils

import android.app.Activity
import androidx.compose.ui.platform.UriHandler
import pl.wp.pocztao2.utils.launcher.BrowserLauncher

class BrowserUriHandler(
    private val browserLauncher: BrowserLauncher,
    private val activity: Activity
) : UriHandler {
    override fun openUri(uri: String) {
        browserLauncher.launch(activity, uri)
    }
}

/*
 * Turns debug mode off for any broadcast matching its filter. It reads nothing from the context or
 * the intent.
 */
package app.debug

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import debug.DisableDebugMode

// Listens for the broadcast that disables debug mode

internal class DisableDebugModeReceiver(
        private val disableDebugMode: DisableDebugMode,
) : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        disableDebugMode.invoke()
    }

    companion object {
        /**
         * The receiver only fires for this action once it is registered with this filter.
         */
        val filter = IntentFilter("pl.wp.ads.debug.DISABLE")
    }
}

/*
 * Enables debug mode only when the broadcast carries a "signature" extra that verifySignature
 * accepts. A null context or intent, or a missing extra, returns silently.
 */
package app.debug

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import debug.EnableDebugMode
import util.Logger

// Listens for the signed broadcast that enables debug mode

internal class EnableDebugModeReceiver(
        private val enableDebugMode: EnableDebugMode,
) : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        if (context == null || intent == null) return

        val signature = intent.getStringExtra("signature") ?: return
        // A rejected signature is logged before returning, so debug mode stays in its current
        // state.
        if (!verifySignature(context, signature)) {
            Logger.logMessage("EnableDebugModeReceiver", "Invalid debug broadcast signature")
            return
        }

        enableDebugMode.invoke()
    }

    companion object {
        val filter = IntentFilter("pl.wp.ads.debug.ENABLE")
    }
}

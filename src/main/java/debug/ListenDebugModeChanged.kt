/*
 * Registers the enable and disable debug mode broadcast receivers on the app context, each with
 * its receiver's companion filter.
 */
package debug

import ad.dispatch.AppContext
import android.content.BroadcastReceiver
import android.content.Context
import android.content.IntentFilter
import android.os.Build
import app.debug.DisableDebugModeReceiver
import app.debug.EnableDebugModeReceiver

internal class ListenDebugModeChanged(
    private val appContext: AppContext,
    private val enableDebugModeReceiver: EnableDebugModeReceiver,
    private val disableDebugModeReceiver: DisableDebugModeReceiver
) {
    operator fun invoke() {
        try {
            val context = appContext.context
            // Both registrations share one try block, so if this one throws, the disable receiver
            // is not registered either.
            context.registerReceiverCompat(
                enableDebugModeReceiver,
                EnableDebugModeReceiver.Companion.filter
            )
            context.registerReceiverCompat(
                disableDebugModeReceiver,
                DisableDebugModeReceiver.Companion.filter
            )
        } catch (ignored: Throwable) {
            // Failures are printed and swallowed, so DebugModeController still goes on to apply
            // the stored mode.
            ignored.printStackTrace()
        }
    }

    fun Context.registerReceiverCompat(receiver: BroadcastReceiver, filter: IntentFilter) {
        // From API 34, receivers registered at runtime must declare whether they are exported;
        // RECEIVER_EXPORTED lets broadcasts from outside the app reach them.
        if (Build.VERSION.SDK_INT >= 34) {
            registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED)
        } else {
            registerReceiver(receiver, filter)
        }
    }
}

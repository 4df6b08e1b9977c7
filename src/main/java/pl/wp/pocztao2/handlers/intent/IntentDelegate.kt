/*
 * Routes an Intent to a handler chosen by its handler id string extra, but only when the intent's
 * flags are non-zero. dispatchToHandler asks the factory for the handler, runs it with the
 * callback, then removes the extra, so calling handleIntent again on the same intent does nothing.
 */
package pl.wp.pocztao2.handlers.intent

import android.content.Intent
import pl.wp.pocztao2.handlers.intent.base.IIntentHandlerFactory
import pl.wp.scriptorium.logThrowableWithTag

/**
 * Passes an incoming intent to the handler named by its handler id extra, which is an implementation of
 * [pl.wp.pocztao2.handlers.intent.base.IntentHandler].
 */
class IntentDelegate constructor(
    private val handlerFactory: IIntentHandlerFactory
) {

    interface Callback {
        fun onHandleAction(handleAction: Int)
    }

    fun handleIntent(intent: Intent?, callback: Callback?) {
        intent
            ?.let(::getIntentIfFlagged)
            ?.let { flaggedIntent -> dispatchToHandler(flaggedIntent, callback) }
    }

    fun getIntentIfFlagged(intent: Intent): Intent? {
        return intent.takeIf { it.flags != 0 }
    }

    fun dispatchToHandler(intent: Intent, callback: Callback?) {
        try {
            val handlerId = intent.getStringExtra("INTENT_HANDLER_ID")
                ?.takeIf { it.isNotEmpty() }

            if (handlerId != null) {
                handlerFactory.createHandler(handlerId)?.handle(intent, callback)
                // Runs only after handle returns, so if lookup or handling throws, the extra stays
                // on the intent.
                clearHandlerId(intent)
            }
        } catch (cce: Exception) {
            logThrowableWithTag(cce, this)
        }
    }

    fun clearHandlerId(intent: Intent) {
        intent.removeExtra("INTENT_HANDLER_ID")
    }
}

package pl.wp.pocztao2.utils

import android.os.Handler
import android.os.Looper
import javax.inject.Inject

/** Runs an action on the main thread after a delay. */
class RunnableDelayer @Inject constructor() {

    private val handler = Handler(Looper.getMainLooper())

    fun runDelayed(delayMillis: Long, action: () -> Unit) {
        handler.postDelayed(action, delayMillis)
    }
}

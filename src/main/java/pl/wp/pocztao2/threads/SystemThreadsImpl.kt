/*
 * Detects the main thread by comparing the calling thread's Looper with the main Looper.
 */
package pl.wp.pocztao2.threads

import android.os.Looper

import pl.wp.data.system.SystemThreads

/**
 * Implementacja interfejsu SystemThreads
 */
class SystemThreadsImpl : SystemThreads {
    override val isMainThread: Boolean
        get() = Looper.myLooper() == Looper.getMainLooper()
}

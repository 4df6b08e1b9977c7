/*
 * Lazily builds an Rx scheduler on the looper of a started HandlerThread named RealmHandler, so
 * its work runs on that thread.
 */
package pl.wp.pocztao2.data.daoframework.persistencemanagers.base

import android.os.HandlerThread
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers

class GetRealmScheduler {
    private val scheduler: Lazy<Scheduler> = lazy { createScheduler() }

    private fun createScheduler(): Scheduler {
        val thread = HandlerThread("RealmHandler").apply { start() }
        return AndroidSchedulers.from(thread.looper)
    }
}

/*
 * Hands out a dispatcher that runs all work one task at a time on a single dedicated background
 * HandlerThread.
 */
package pl.wp.data.base.realm

import android.os.Handler
import android.os.HandlerThread

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.android.HandlerDispatcher
import kotlinx.coroutines.android.asCoroutineDispatcher

internal class GetRealmCoroutineDispatcherImpl @Inject constructor() :
	GetRealmCoroutineDispatcher {

	/**
	 * Built on the first invoke; the default lazy is synchronized, so racing first calls still
	 * start only one thread per instance.
	 */
	private val dispatcher by lazy { createDispatcher() }

	private companion object {
		fun createDispatcher(): HandlerDispatcher {
			val realmHandlerThread = HandlerThread("RealmHandler").apply { start() }
			return Handler(realmHandlerThread.looper).asCoroutineDispatcher("RealmDispatcher")
		}
	}

	override operator fun invoke(): CoroutineDispatcher {
		return dispatcher
	}
}

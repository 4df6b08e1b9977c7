/*
 * Uses a ContentProvider's onCreate as a startup hook: when the system creates the provider, it
 * registers the injected activity tracker for lifecycle callbacks on the Application and then
 * applies debug mode. Both dependencies are resolved lazily from the Koin container in KoinHolder,
 * so that container must be ready by the time onCreate runs. Every data operation throws
 * NotImplementedError.
 */
package pl.wp.ads.debug

import android.app.Application
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri
import debug.DebugModeController
import app.debug.CurrentActivityTracker
import app.di2.KoinHolder

internal class DebugModeInitializer : ContentProvider() {

    private val debugStarter: DebugModeController by KoinHolder.koinApp.koin.inject()
    private val lifecycleCallbacks: CurrentActivityTracker by KoinHolder.koinApp.koin.inject()

    /**
     * Returns true even after a RuntimeException, so a failure in injection or debug setup is only
     * printed and does not stop the provider from loading.
     */
    override fun onCreate() = try {
        context?.applicationContext?.let {
            (it as Application).registerActivityLifecycleCallbacks(lifecycleCallbacks)
        }
        debugStarter.applyDebugMode()
        true
    } catch (e: RuntimeException) {
        e.printStackTrace()
        true
    }

    override fun query(p0: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?): Cursor? {
        throw NotImplementedError()
    }

    override fun getType(p0: Uri): String? {
        throw NotImplementedError()
    }

    override fun insert(p0: Uri, values: ContentValues?): Uri? {
        throw NotImplementedError()
    }

    override fun delete(p0: Uri, selection: String?, selectionArgs: Array<out String>?): Int {
        throw NotImplementedError()
    }

    override fun update(p0: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?): Int {
        throw NotImplementedError()
    }
}

/*
 * Starts ad setup through InitWpAds and logs any failure, so it never reaches the caller.
 */
package pl.wp.pocztao2.utils.ads

import android.app.Application

import pl.wp.scriptorium.logThrowableWithTag

class InitAds(
    private val initWpAds: InitWpAds
) {
    suspend fun initialize(application: Application) {
        runCatching {
            initWpAds()
        }.onFailure {
            it.logThrowableWithTag(this)
        }
    }
}

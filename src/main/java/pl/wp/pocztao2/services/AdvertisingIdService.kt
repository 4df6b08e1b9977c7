package pl.wp.pocztao2.services

import android.content.Context
import io.reactivex.Single

/**
 * The device's advertising id; an implementation answers its own fallback instead of an error.
 */
interface AdvertisingIdService {
    fun getAdvertisingId(context: Context): Single<String>
}

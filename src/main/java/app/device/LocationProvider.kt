/*
 * Gives the last known device position as a Geo. It returns null when the Play services location
 * classes are missing, neither location permission is granted, the task fails, or no position is
 * cached. The callback-based fused location task is bridged into a coroutine through
 * TaskCompletionListener, and every result is logged.
 */
package app.device

import ad.dispatch.AppContext
import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import androidx.core.content.ContextCompat
import app.model.Geo
import com.google.android.gms.location.LocationServices
import kotlin.coroutines.suspendCoroutine
import kotlin.math.roundToInt
import util.Logger

internal class LocationProvider(appContext: AppContext) {
    private val context: Context = appContext.context

    suspend fun getLocation(): Geo? {
        val result = (
            if (!isLocationLibraryAvailable2() || !isLocationPermissionGranted2(context)) {
                null
            } else {
                // Suspends until the listener resumes exactly once. A missing cached position
                // arrives here as null.
                val location = suspendCoroutine<Location?> { continuation ->
                    LocationServices
                        .getFusedLocationProviderClient(context)
                        .lastLocation
                        .addOnCompleteListener(TaskCompletionListener(continuation))
                }
                if (location != null)
                    // Accuracy in metres is rounded to an Int, so 12.6 becomes 13.
                    Geo(
                        location.latitude,
                        location.longitude,
                        location.accuracy.roundToInt()
                    )
                else
                    null
            }
        )
        Logger.logMessage("GetGeoLocalization", "invoke() -> $result")
        return result
    }

    companion object {

        @Suppress("SwallowedException")
        fun isLocationLibraryAvailable2(): Boolean {
            var result = false
            try {
                // Loads by name without initialising the class, so the check only asks whether it
                // is reachable from this class loader.
                Class.forName(
                    "com.google.android.gms.location.LocationServices",
                    false,
                    LocationProvider::class.java.classLoader
                )
                result = true
            } catch (e: ClassNotFoundException) {
                // Class not found!
            }
            Logger.logMessage("GetGeoLocalization", "isLocationLibraryAvailable() -> $result")
            return result
        }

        /**
         * Either coarse or fine location permission is enough to return true.
         */
        fun isLocationPermissionGranted2(context: Context): Boolean {
            val result = ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(
                    context,
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED
            Logger.logMessage("GetGeoLocalization", "isLocationPermissionGranted() -> $result")
            return result
        }
    }
}

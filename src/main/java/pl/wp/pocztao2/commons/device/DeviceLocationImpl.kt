/*
 * Turns the fused location provider's last known fix into the domain Location model, suspending
 * until the provider's Task completes; it returns null without coarse-location permission or when
 * there is no last location.
 */
package pl.wp.pocztao2.commons.device

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import com.google.android.gms.location.FusedLocationProviderClient
import kotlinx.coroutines.tasks.await
import pl.wp.domain.data.model.Location
import pl.wp.domain.system.clock.Clock
import pl.wp.domain.system.device.DeviceLocation
import kotlin.time.Duration.Companion.nanoseconds

class DeviceLocationImpl(
    private val fusedLocationProviderClient: FusedLocationProviderClient,
    private val clock: Clock,
    private val context: Context,
) : DeviceLocation {

    override suspend fun getLastKnownLocation(): Location? {
        // The provider is queried only after this check passes.
        if (!hasLocationPermission()) return null

        // Each optional field is kept only when the fix reports having it, else null. Age
        // subtracts the fix's elapsed-realtime stamp, cut from nanoseconds to whole milliseconds,
        // from clock.elapsedRealtime(); e.g. a clock reading of 5,000,000 and a stamp of
        // 4,990,000,000,000 ns give 10,000.
        return fusedLocationProviderClient.lastLocation.await()
            ?.let { location ->
                Location(
                    longitude = location.longitude,
                    latitude = location.latitude,
                    accuracy = location.takeIf { it.hasAccuracy() }?.accuracy,
                    speed = location.takeIf { it.hasSpeed() }?.speed,
                    altitude = location.takeIf { it.hasAltitude() }?.altitude,
                    altitudeAccuracy = location.takeIf { it.hasVerticalAccuracy() }?.verticalAccuracyMeters,
                    ageMillis = clock.elapsedRealtime() -
                        location.elapsedRealtimeNanos.nanoseconds.inWholeMilliseconds,
                )
            }
    }

    private fun hasLocationPermission(): Boolean = ContextCompat.checkSelfPermission(
        context, Manifest.permission.ACCESS_COARSE_LOCATION
    ) == PackageManager.PERMISSION_GRANTED
}

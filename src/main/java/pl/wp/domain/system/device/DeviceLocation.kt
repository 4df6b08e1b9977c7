package pl.wp.domain.system.device

import pl.wp.domain.data.model.Location

/**
 * The last known location of the device, or null when unknown or not permitted.
 */
interface DeviceLocation {
    suspend fun getLastKnownLocation(): Location?
}

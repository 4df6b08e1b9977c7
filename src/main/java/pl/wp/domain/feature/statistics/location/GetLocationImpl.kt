/*
 * Returns the device's last known location only while location statistics are enabled; when they
 * are off it returns null without asking the device.
 */
package pl.wp.domain.feature.statistics.location

import pl.wp.domain.data.LocationStatisticsDao
import pl.wp.domain.data.model.Location
import pl.wp.domain.system.device.DeviceLocation

class GetLocationImpl(
    private val deviceLocation: DeviceLocation,
    private val locationStatisticsDao: LocationStatisticsDao
) : GetLocation {
    override suspend fun getLocation(): Location? {
        if (!locationStatisticsDao.isLocationStatisticsEnabled()) return null
        return deviceLocation.getLastKnownLocation()
    }
}

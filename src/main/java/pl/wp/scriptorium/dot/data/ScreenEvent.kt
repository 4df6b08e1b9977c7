/*
 * Holds the data for one screen view report; nullable fields mark values that may be absent.
 */
package pl.wp.scriptorium.dot.data

data class ScreenEvent(
    val serviceName: String,
    val advertId: String,
    val pageViewId: String?,
    val isWifiConnected: Boolean,
    val deviceType: String,
    val appVersion: String,
    val screenName: String,
    val deviceManufacturer: String,
    val deviceModel: String,
    val systemVersion: String,
    val geoLocation: GeoLocation?,
    val additionalParams: Map<String, String>
) {
    /**
     * Device position; the nullable measurements are dropped from the request when absent.
     */
    data class GeoLocation(
        val longitude: Double,
        val latitude: Double,
        val accuracy: Float?,
        val speed: Float?,
        val altitude: Float?,
        val altitudeAccuracy: Float?,
        val isLive: Boolean
    )
}

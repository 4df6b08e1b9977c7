/*
 * Coordinates with optional accuracy, speed and altitude data; ageMillis is never null.
 */
package pl.wp.domain.data.model

data class Location(
    val longitude: Double,
    val latitude: Double,
    val accuracy: Float?,
    val speed: Float?,
    val altitude: Double?,
    val altitudeAccuracy: Float?,
    val ageMillis: Long,
)

/*
 * A latitude and longitude pair, with an accuracy in meters that may be null.
 */
package app.model

data class Geo(
    val latitude: Double,
    val longitude: Double,
    val accuracyInMeters: Int?,
)

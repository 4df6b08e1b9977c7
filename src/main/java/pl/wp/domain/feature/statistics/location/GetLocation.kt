package pl.wp.domain.feature.statistics.location

import pl.wp.domain.data.model.Location

/**
 * The device location for the statistics, or null when they may not hold it.
 */
interface GetLocation {
    suspend fun getLocation(): Location?
}

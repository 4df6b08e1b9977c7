/*
 * Contract for reading the current ListingSettings in a single suspending call.
 */
package pl.wp.domain.feature.settings.binders

import pl.wp.domain.data.model.ListingSettings

interface GetListingSettings {
    suspend fun loadSettings(): ListingSettings
}

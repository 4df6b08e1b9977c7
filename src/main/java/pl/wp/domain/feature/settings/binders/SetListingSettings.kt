/*
 * Contract for saving new ListingSettings in a single suspending call.
 */
package pl.wp.domain.feature.settings.binders

import pl.wp.domain.data.model.ListingSettings

interface SetListingSettings {
    suspend fun updateSettings(listingSettings: ListingSettings)
}

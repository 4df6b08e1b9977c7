package pl.wp.domain.data

import kotlinx.coroutines.flow.Flow
import pl.wp.domain.data.model.ListingRules
import pl.wp.domain.data.model.ListingSettings

/**
 * Access to binders settings
 */
interface ListingRulesDao {

    /**
     * Method to save listing on storage
     *
     * @param email - user email
     * @param binderState - listing settings to save
     */
    suspend fun saveListingRules(
        email: String,
        binderState: ListingSettings,
    )

    /**
     * Method to pass one time listing object from storage
     *
     * @param email - user email
     *
     * @return [ListingSettings].
     */
    suspend fun getListingRules(
        email: String,
    ): ListingSettings

    /**
     * Method to pass listing and emit on change
     *
     * @param email - user email
     * @param forceUpdate - flag to force updating the listing
     *
     * @return Flow of [ListingRules].
     */
    fun observeListingRules(
        email: String,
        forceUpdate: Boolean,
    ): Flow<ListingRules>
}

/*
 * For each received flag, regardless of value, asks any attached activity to rebuild its options
 * menu.
 */
package pl.wp.pocztao2.ui.fragment

import kotlinx.coroutines.flow.FlowCollector

internal class ListingMenuInvalidator(
    private val fragment: FragmentMainInboxV2,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        fragment.activity?.invalidateOptionsMenu()
    }
}

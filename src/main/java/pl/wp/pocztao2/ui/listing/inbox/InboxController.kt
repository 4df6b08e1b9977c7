/*
 * Turns an InboxState into Epoxy models. buildModels gets the ordered ListingItems from
 * InboxListingBuilder and adds, for each one, the model that ListingItemModelBuilders makes. init
 * hands the fragment and helpers to that same builder so its callbacks can act on the screen.
 */
package pl.wp.pocztao2.ui.listing.inbox

import android.view.View
import pl.wp.pocztao2.ui.customcomponents.epoxy.NavigationAwareEpoxyController
import pl.wp.pocztao2.ui.customcomponents.inbox.ListModeHelper
import pl.wp.pocztao2.ui.customcomponents.inbox.dataupdatemanager.ListingUpdateController
import pl.wp.pocztao2.ui.fragment.FragmentMainInboxV2
import pl.wp.pocztao2.ui.listing.base.models.ListingItemModelBuilders

class InboxController(
    val listingBuilder: InboxListingBuilder,
    private val modelBuilders: ListingItemModelBuilders
) : NavigationAwareEpoxyController<InboxState>() {

    /**
     * Only forwards to attachListeners. The callbacks the built items use are wired here, not in
     * the constructor.
     */
    fun init(
        fragmentMainInboxV2: FragmentMainInboxV2,
        listModeHelper: ListModeHelper,
        listingUpdateController: ListingUpdateController,
        restoreView: (View) -> Unit
    ) {
        listingBuilder.attachListeners(fragmentMainInboxV2, listModeHelper, listingUpdateController, restoreView)
    }

    /**
     * Models are added in the order buildItems returns, which sets the on-screen order.
     */
    override fun buildModels(state: InboxState) {
        val items = listingBuilder.buildItems(state)

        items.forEach { item ->
            modelBuilders.buildModel(item).addTo(this)
        }
    }
}

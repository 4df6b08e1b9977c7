/*
 * Assembles the ordered list of rows for the inbox. The optional header rows come first (label
 * info, then clear label), then either a no-data row or native link rows, then one row per listing
 * object. Each conditional row is decided from InboxState. The shared item builders are set up
 * with callbacks, selection and list mode just before they are used. attachListeners connects the
 * callback and swipe delegates to the fragment, and those same delegates are passed into every
 * built item.
 */
package pl.wp.pocztao2.ui.listing.inbox

import android.view.View
import pl.wp.pocztao2.data.model.pojo.IListingObject
import pl.wp.pocztao2.ui.customcomponents.inbox.ListModeHelper
import pl.wp.pocztao2.ui.customcomponents.inbox.dataupdatemanager.ListingUpdateController
import pl.wp.pocztao2.ui.fragment.FragmentMainInboxV2
import pl.wp.pocztao2.ui.listing.base.ListingItem
import pl.wp.pocztao2.ui.listing.base.models.advert.NativeLinkItemBuilder
import pl.wp.pocztao2.ui.listing.base.models.clear.ClearLabelListingItemFactory
import pl.wp.pocztao2.ui.listing.base.models.label_info.LabelInfoListingItemFactory
import pl.wp.pocztao2.ui.listing.base.models.no_data.NoDataListingItem
import pl.wp.pocztao2.ui.listing.inbox.callbacks.InboxCallbackDelegate
import pl.wp.pocztao2.ui.listing.inbox.callbacks.SwipeActionsDelegate

class InboxListingBuilder(
    private val inboxItemBuilder: InboxListingItemBuilder,
    private val nativeLinkItemBuilder: NativeLinkItemBuilder,
    private val callbacks: InboxCallbackDelegate,
    private val swipeActions: SwipeActionsDelegate
) {
    fun buildItems(state: InboxState): List<ListingItem> {
        // Destructuring is positional, so these names follow the order of InboxState's component
        // functions, not its property names.
        val (
            listMode,
            items,
            selectedItems,
            nativeLinks
        ) = state

        return buildList {
            when {
                // The label info row is always first when it is shown.
                state.shouldShowLabelInfo() -> LabelInfoListingItemFactory.createItem(listMode, callbacks).let(::add)
            }

            if (shouldShowClearLabel(listMode, items)) {
                add(ClearLabelListingItemFactory.createItem(listMode, callbacks))
            }

            if (shouldShowNoData(state)) {
                add(NoDataListingItem())
            }

            // shouldShowNativeLinks requires a non-empty request result and shouldShowNoData
            // requires a null or empty one, so at most one of these two blocks adds rows.
            if (shouldShowNativeLinks(state)) {
                nativeLinkItemBuilder.apply {
                    setCallbacks(callbacks)
                    // Native links do not respond to taps while items are being selected.
                    setClickable(!state.isSelectionMode())
                    addAll(buildAll(nativeLinks()!!))
                }
            }

            // The builder is reused across builds, so it is reconfigured on every call before
            // buildAll runs. Otherwise it would keep the previous state's selection and mode.
            inboxItemBuilder.apply {
                withCallbacks(callbacks)
                withSwipeCallbacks(swipeActions)
                setItems(selectedItems)
                setListMode(listMode)
            }

            addAll(inboxItemBuilder.buildAll(items))
        }
    }

    fun attachListeners(
        fragmentMainInboxV2: FragmentMainInboxV2,
        listModeHelper: ListModeHelper,
        listingUpdateController: ListingUpdateController,
        restoreView: (View) -> Unit
    ) {
        callbacks.attach(fragmentMainInboxV2, listModeHelper)
        swipeActions.setup(fragmentMainInboxV2, listingUpdateController, restoreView)
    }

    /**
     * Links wait for the request to complete. They show once the listing has loaded or already has
     * objects. `or` evaluates both sides, unlike ||.
     */
    private fun shouldShowNativeLinks(state: InboxState) =
        state.canShowNativeLinks() && state.nativeLinksRequest().complete
                && !state.nativeLinksRequest().invoke().isNullOrEmpty()
                && (state.isListingLoaded() or state.listingObjects().isNotEmpty())

    // List modes 3 and 5 offer clearing the whole label
    private fun shouldShowClearLabel(listMode: Int, items: List<IListingObject>): Boolean =
        items.isNotEmpty() && (listMode == 3 || listMode == 5)

    /**
     * The no-data row needs an empty, loaded listing and a completed link request that returned
     * nothing.
     */
    private fun shouldShowNoData(state: InboxState): Boolean =
        state.listingObjects().isEmpty() && state.isListingLoaded() && state.canShowNativeLinks()
                && state.nativeLinksRequest().complete && state.nativeLinksRequest()
            .invoke().isNullOrEmpty()
}

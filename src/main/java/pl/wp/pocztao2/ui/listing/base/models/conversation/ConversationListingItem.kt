/*
 * Immutable row data for one conversation: display texts, visibility flags for the counter, error
 * and progress, the selection state, the extra entries, and the click, long-click and swipe
 * actions.
 */
package pl.wp.pocztao2.ui.listing.base.models.conversation

import android.view.View
import pl.wp.pocztao2.ui.customcomponents.epoxy.holder.LongClickableItem
import pl.wp.pocztao2.ui.listing.base.ListingItem

data class ConversationListingItem(
        val id: String,
        val conversationId: String?,
        val title: CharSequence,
        val subtitle: CharSequence,
        val draftCountText: CharSequence,
        val date: CharSequence,
        val counterText: CharSequence,
        val counterVisible: Boolean,
        val errorVisible: Boolean,
        val progressVisible: Boolean,
        val onClick: () -> Unit,
        val onLongClick: () -> Boolean,
        val onSwipeCompleted: (View, Int) -> Unit,
        val extras: List<Extra>,
        val selected: Boolean
) : ListingItem {

    /**
     * Extra entries shown with a conversation; through LongClickableItem each one can also handle
     * long clicks.
     */
    interface Extra : LongClickableItem

}

/*
 * Maps an IListingObject to a ConversationListingItem. The setters store position, callbacks and
 * selection in the builder and return it, so they must be called before build, and their values
 * carry over to later build calls until they are changed. The click, long-click and swipe lambdas
 * read the callback fields when they are invoked, so a null callback makes them do nothing. The
 * extras, by contrast, receive the listingCallbacks held at build time.
 */
package pl.wp.pocztao2.ui.listing.base.models.conversation

import android.view.View
import pl.wp.pocztao2.data.model.pojo.IListingObject
import pl.wp.pocztao2.ui.listing.base.builder.ListingItemBuilder
import pl.wp.pocztao2.ui.listing.base.callbacks.ListingCallbacks
import pl.wp.pocztao2.ui.listing.base.callbacks.SwipeCallbacks
import pl.wp.pocztao2.ui.listing.base.models.conversation.extras.ConversationExtrasFactory
import pl.wp.pocztao2.ui.listing.base.models.utils.ListingObjectTextGenerator
import pl.wp.pocztao2.utils.date.IncomingDateTextGenerator

class ConversationListingItemBuilder(
        private val textGenerator: ListingObjectTextGenerator,
        private val extrasFactory: ConversationExtrasFactory,
        private val dateTextGenerator: IncomingDateTextGenerator
) : ListingItemBuilder<IListingObject, ConversationListingItem>() {

    private var listingCallbacks: ListingCallbacks? = null
    private var swipeCallbacks: SwipeCallbacks? = null

    private var selected = false
    /**
     * Stays -1 until setPosition is called, and it is passed only to buildDraftText.
     */
    private var position = -1

    /**
     * The counter is visible only above one message: 3 messages give the text "3" with a visible
     * counter, while 1 message gives "1" hidden. The error and progress flags never both hold,
     * because isMarkedToSend is false whenever isDraftBlocked is true.
     */
    override fun build(item: IListingObject) = ConversationListingItem(
            item.localId.toString(),
            item.conversationId,
            textGenerator.buildParticipantsText(item),
            textGenerator.buildSubjectText(item),
            textGenerator.buildDraftText(item, position),
            dateTextGenerator.formatSeconds(item.getIncomingDate()),
            item.messagesCount.toString(),
            item.messagesCount > 1,
            isDraftBlocked(item),
            isMarkedToSend(item),
            { listingCallbacks?.onItemClicked(item) },
            {
                listingCallbacks?.onItemLongClicked(item)
                // The long click is always reported as handled, even when no listingCallbacks are
                // set.
                true
            },
            { view: View, p: Int -> swipeCallbacks?.onSwipe(item, view, p) },
            extrasFactory.createExtras(item, listingCallbacks),
            selected
    )

    fun setPosition(position: Int) = apply {
        this.position = position
    }

    fun setListingCallbacks(listingCallbacks: ListingCallbacks?) = apply {
        this.listingCallbacks = listingCallbacks
    }

    fun setSwipeCallbacks(swipeCallbacks: SwipeCallbacks?) = apply {
        this.swipeCallbacks = swipeCallbacks
    }

    fun setSelected(selected: Boolean) = apply {
        this.selected = selected
    }

    private fun isDraftBlocked(listingObject: IListingObject): Boolean = listingObject.draftState.let {
        it.isSendFailed || it.isBlocked || !it.isSyncable
    }

    /**
     * The blocked check comes first, so a draft that failed to send or cannot sync shows the error
     * state without the progress state, even if it is marked to send.
     */
    private fun isMarkedToSend(listingObject: IListingObject): Boolean =
            !isDraftBlocked(listingObject) &&
                    listingObject.draftState.userActionsState.isMarkedToSend

}

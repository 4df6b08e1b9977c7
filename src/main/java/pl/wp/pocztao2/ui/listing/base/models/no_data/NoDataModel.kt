/*
 * An Epoxy model for the empty-listing row, inflated from listing_no_data_layout. Its holder finds
 * the message TextView by id, and bind sets that view's text from messageResId.
 */
package pl.wp.pocztao2.ui.listing.base.models.no_data

import android.widget.TextView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import pl.wp.pocztao2.R
import pl.wp.pocztao2.ui.customcomponents.epoxy.holder.KotlinEpoxyHolder

/**
 * Base model for case when there is no messages in a listing.
 */
@EpoxyModelClass(layout = R.layout.listing_no_data_layout)
abstract class NoDataModel : EpoxyModelWithHolder<NoDataModel.Holder>() {
    @EpoxyAttribute var messageResId: Int? = null

    override fun bind(holder: Holder) {
        // With no resource id set, bind returns early and leaves the text the reused view already
        // shows.
        val messageResId = this.messageResId ?: return
        with(holder) {
            messageView.setText(messageResId)
        }
    }

    class Holder : KotlinEpoxyHolder() {
        val messageView: TextView by bind(R.id.listingNoDataMessage)
    }
}

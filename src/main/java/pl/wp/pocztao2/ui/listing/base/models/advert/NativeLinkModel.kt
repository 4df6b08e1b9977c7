/*
 * Binds a native link row to its layout. It sets the sender and button texts, builds a title with
 * a leading icon, makes unread entries bold and attaches the click action. Both attributes must be
 * set before bind runs, because they are lateinit. The generated model is filled in by
 * [NativeLinkItemModelBuilder].
 */
package pl.wp.pocztao2.ui.listing.base.models.advert

import android.graphics.Typeface
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import pl.wp.pocztao2.R
import pl.wp.pocztao2.ui.customcomponents.epoxy.holder.KotlinEpoxyHolder
import pl.wp.pocztao2.ui.customcomponents.epoxy.holder.StatefulEpoxyModelWithHolder
import pl.wp.pocztao2.utils.TextWithLeadingIconGenerator

@EpoxyModelClass(layout = R.layout.item_native_link_listing)
abstract class NativeLinkModel : StatefulEpoxyModelWithHolder<NativeLinkModel.Holder>() {
    @EpoxyAttribute
    lateinit var item: NativeLinkListingItem
    /**
     * DoNotHash leaves the generator out of the model's equality check, so only a change in item
     * counts as a change to the model.
     */
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    lateinit var textWithLeadingIconGenerator: TextWithLeadingIconGenerator

    override fun bind(holder: Holder) {
        holder.senderNameView.text = item.senderName
        holder.buttonView.text = item.buttonText
        applyTitleWithIcon(holder)
        applyTitleTypeface(holder)
        applySenderTypeface(holder)
        // A clickable item gets a listener, and setOnClickListener also makes the view clickable
        // again.
        bindClickListener(holder)
    }

    private fun bindClickListener(holder: Holder) = with(holder) {
        if (item.clickable) {
            itemView?.setOnClickListener { item.onClick.invoke() }
        } else {
            itemView?.isClickable = false
        }
    }

    private fun applyTitleWithIcon(holder: Holder) = with(holder) {
        // If the drawable cannot be loaded, the title text is left unchanged.
        ContextCompat.getDrawable(titleView.context, R.drawable.native_link_listing_icon)?.also {
            val finalTitleCharSequence = textWithLeadingIconGenerator
                .createTextWithIcon(
                    text = item.title,
                    icon = it,
                    size = titleView.lineHeight
                )
            titleView.text = finalTitleCharSequence
        }
    }

    private fun applyTitleTypeface(holder: Holder) = with(holder) {
        titleView.setTypeface(null, getTypefaceStyle())
    }

    private fun applySenderTypeface(holder: Holder) {
        holder.senderNameView.setTypeface(null, getTypefaceStyle())
    }

    /**
     * A read item uses NORMAL and an unread item uses BOLD, and both the title and the sender use
     * this style.
     */
    private fun getTypefaceStyle() = if (item.isRead) {
        Typeface.NORMAL
    } else {
        Typeface.BOLD
    }

    /**
     * Each view is looked up by its id in item_native_link_listing.
     */
    class Holder : KotlinEpoxyHolder() {
        val buttonView: TextView by bind(R.id.advert_button)
        val titleView: TextView by bind(R.id.advert_title)
        val senderNameView: TextView by bind(R.id.sender_name)
    }
}

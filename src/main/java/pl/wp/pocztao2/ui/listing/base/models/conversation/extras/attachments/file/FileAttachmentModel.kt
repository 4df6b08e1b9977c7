/*
 * Epoxy model that shows one file attachment extra in the listing. bind first wires the long click
 * through the base class, then fills in the name, type label, icon and stripe color. A tap
 * anywhere on the item calls the extra's onClick with the loader view and the file info wrapper,
 * so the handler can work with those views.
 */
package pl.wp.pocztao2.ui.listing.base.models.conversation.extras.attachments.file

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import pl.wp.pocztao2.R
import pl.wp.pocztao2.ui.customcomponents.epoxy.holder.KotlinEpoxyHolder
import pl.wp.pocztao2.ui.customcomponents.epoxy.holder.LongClickableEpoxyModelWithHolder

@EpoxyModelClass(layout = R.layout.item_file_attachment_conversation_extra)
abstract class FileAttachmentModel :
    LongClickableEpoxyModelWithHolder<FileAttachmentModel.Holder, FileAttachmentConversationExtra>() {

    /**
     * Set by the model builder before binding; bind reads it, so it must be assigned first.
     */
    @EpoxyAttribute
    override lateinit var item: FileAttachmentConversationExtra

    override fun bind(holder: Holder) {
        super.bindLongClickListener(holder)
        holder.fileNameView.text = item.fileName
        holder.typeNameView.text = item.typeName
        holder.typeIconView.setImageResource(item.typeIcon)
        holder.bottomStripeView.setBackgroundColor(item.color)
        // If itemView is null, no tap listener is set and the item does not respond to taps.
        holder.itemView?.setOnClickListener {
            item.onClick(holder.loaderView, holder.fileInfoWrapper)
        }
    }

    class Holder : KotlinEpoxyHolder() {
        val fileNameView by bind<TextView>(R.id.file_name_view)
        val typeNameView by bind<TextView>(R.id.file_type_view)
        val typeIconView by bind<ImageView>(R.id.file_icon_view)
        val bottomStripeView by bind<View>(R.id.bottom_stripe)
        val loaderView by bind<View>(R.id.file_loading_view)
        val fileInfoWrapper by bind<View>(R.id.file_info_wrapper)
    }
}

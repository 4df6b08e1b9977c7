/*
 * An Epoxy model that binds a delivery highlight extra to its row layout. It sets the long-click
 * listener through the base class and fills in the sender, pickup code, phone and deadline text.
 * It then loads the QR image and attaches a click listener that calls the item's click handler.
 * The image loader is left out of the model hash, so only changes to the item trigger a rebind.
 */
package pl.wp.pocztao2.ui.listing.base.models.conversation.extras.highlights.delivery

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import io.reactivex.rxkotlin.subscribeBy
import pl.wp.pocztao2.R
import pl.wp.pocztao2.extensions.view.show
import pl.wp.pocztao2.ui.customcomponents.epoxy.holder.KotlinEpoxyHolder
import pl.wp.pocztao2.ui.customcomponents.epoxy.holder.LongClickableEpoxyModelWithHolder
import pl.wp.pocztao2.utils.image.ImageLoader

@EpoxyModelClass(layout = R.layout.delivery_highlight_item)
abstract class DeliveryHighlightModel : LongClickableEpoxyModelWithHolder<DeliveryHighlightModel.Holder, DeliveryHighlightConversationExtra>() {

    /**
     * Epoxy compares this value when diffing. Because the extra is a data class holding lambdas, a
     * new handler instance also counts as a change.
     */
    @field:EpoxyAttribute
    override lateinit var item: DeliveryHighlightConversationExtra

    @field:EpoxyAttribute(hash = false)
    lateinit var imageLoader: ImageLoader

    override fun bind(holder: Holder) {
        super.bindLongClickListener(holder)

        holder.senderView.text = item.sender
        holder.pickupCodeView.text = item.pickupCode
        holder.phoneView.text = item.phone
        holder.deadlineView.text = item.deadlineDate

        loadQrCodeImage(holder.qrCodeView)
        bindClickListener(holder)
    }

    /**
     * If itemView is null, no click listener is attached.
     */
    private fun bindClickListener(holder: Holder) = holder.itemView?.run {
        setOnClickListener { item.onClick.invoke() }
    }

    private fun loadQrCodeImage(view: ImageView) {
        val shouldBeHidden = !item.showQrCode
        val url = item.qrCodeUrl

        // The view is hidden on every bind, so a recycled row never shows an earlier QR image; it
        // is made visible only after a load completes.
        view.visibility = View.GONE
        if (shouldBeHidden || url.isNullOrBlank())
            return

        // The subscription is handed to disposeOnUnbind to tie it to this binding. Errors are
        // ignored, so the view stays as it was.
        imageLoader.loadFromRemote(item.qrCodeUrl!!, view)
                .subscribeBy(
                        onError = {
                            // nothing to do
                        },
                        onComplete = { view.show() }
                ).disposeOnUnbind()
    }

    class Holder : KotlinEpoxyHolder() {
        val senderView by bind<TextView>(R.id.senderView)
        val pickupCodeView by bind<TextView>(R.id.pickupCodeView)
        val phoneView by bind<TextView>(R.id.phoneView)
        val deadlineView by bind<TextView>(R.id.deadlineView)
        val qrCodeView by bind<ImageView>(R.id.qrCodeView)
    }
}

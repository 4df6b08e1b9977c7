package pl.wp.pocztao2.ui.listing.base.models.conversation.extras.attachments.image

import android.widget.ImageView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.pnikosis.materialishprogress.ProgressWheel
import io.reactivex.rxkotlin.subscribeBy
import pl.wp.pocztao2.R
import pl.wp.pocztao2.extensions.view.hide
import pl.wp.pocztao2.extensions.view.show
import pl.wp.pocztao2.ui.customcomponents.epoxy.holder.KotlinEpoxyHolder
import pl.wp.pocztao2.ui.customcomponents.epoxy.holder.LongClickableEpoxyModelWithHolder
import pl.wp.pocztao2.utils.image.ImageLoader

@EpoxyModelClass(layout = R.layout.item_message_attachment_image)
abstract class ImageAttachmentModel : LongClickableEpoxyModelWithHolder<ImageAttachmentModel.Holder, ImageAttachmentConversationExtra>() {

    @EpoxyAttribute
    lateinit var imageLoader: ImageLoader

    @EpoxyAttribute
    override lateinit var item: ImageAttachmentConversationExtra

    override fun bind(holder: Holder) {
        super.bindLongClickListener(holder)
        // Shown on every bind because a recycled holder may have hidden it after an earlier load.
        holder.progressView.show()
        holder.itemView?.setOnClickListener { item.onClick() }
        bindImage(holder)
    }

    private fun bindImage(holder: Holder) {
        val url = item.url

        if (url != null) {
            with(holder.imageView) {
                // Clears the image left by a recycled view while the new one loads.
                setImageResource(android.R.color.transparent)
            }

            loadImage(holder, url)
        } else {
            // With no url nothing is loaded, so the progress wheel is hidden.
            holder.imageView.setImageResource(R.drawable.placeholder)
            holder.progressView.hide()
        }
    }

    private fun loadImage(holder: Holder, url: String) {
		// On a failed load the wheel is hidden and the placeholder shown once Glide has cleared the
		// view after the error, unless a new bind has filled it since; on completion the wheel is
		// hidden.
		imageLoader.loadFromRemote(url, holder.imageView, ImageLoader.AdditionalParams(addToCache = true))
				.subscribeBy(
						onError = {
							holder.progressView.hide()
							holder.imageView.post {
								if (holder.imageView.drawable == null) holder.imageView.setImageResource(R.drawable.placeholder)
							}
						},
						onComplete = { holder.progressView.hide() }
				).disposeOnUnbind()
	}

    class Holder : KotlinEpoxyHolder() {
        val imageView by bind<ImageView>(R.id.imageView)
        val progressView by bind<ProgressWheel>(R.id.progressView)
    }
}

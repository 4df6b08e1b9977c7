/*
 * Bridges one Glide request to an Rx CompletableEmitter: success completes it, failure errors it
 * with an ImageLoadingException, and nothing is signalled once the subscriber has disposed. Both
 * callbacks return false, so Glide still delivers the resource or error drawable to the target as
 * usual.
 */
package pl.wp.pocztao2.utils.image

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import io.reactivex.CompletableEmitter
import pl.wp.pocztao2.utils.image.exceptions.ImageLoadingException

class GlideRxRequestListener<T> constructor(
    private val emitter: CompletableEmitter,
    private val imageLoadingExceptionFactory: ImageLoadingExceptionFactory,
) : RequestListener<T> {

    override fun onLoadFailed(
        glideException: GlideException?,
        model: Any?,
        target: Target<T>,
        isFirstResource: Boolean,
    ): Boolean {
        if (!emitter.isDisposed) {
            val exception = createException(glideException, model)
            emitter.onError(exception)
        }
        return false
    }

    override fun onResourceReady(
        resource: T & Any,
        model: Any,
        target: Target<T>?,
        dataSource: DataSource,
        isFirstResource: Boolean,
    ): Boolean {
        if (!emitter.isDisposed) emitter.onComplete()
        return false
    }

    /**
     * Picks the most specific cause. The factory wraps Glide's own exception when there is one;
     * otherwise a null model gets a new GlideException and any other model is wrapped directly.
     */
    private fun createException(glideException: GlideException?, model: Any?) =
        when {
            glideException != null -> imageLoadingExceptionFactory.create(glideException)
            model == null -> ImageLoadingException(GlideException("Model is null"))
            else -> ImageLoadingException(model)
        }
}

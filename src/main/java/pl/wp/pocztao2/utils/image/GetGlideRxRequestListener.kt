/*
 * Creates a Glide request listener that reports the outcome of one load to the given Rx
 * completable emitter.
 */
package pl.wp.pocztao2.utils.image

import io.reactivex.CompletableEmitter

class GetGlideRxRequestListener constructor(
    private val imageLoadingExceptionFactory: ImageLoadingExceptionFactory,
) {
    fun <T> createListener(emitter: CompletableEmitter) =
        GlideRxRequestListener<T>(emitter, imageLoadingExceptionFactory)
}

/*
 * Loads an image into an ImageView as a Glide bitmap and exposes the load as an Rx Completable. On
 * subscription the request manager is taken for the view's context. The request is built with
 * size, cache, placeholder and transformation options, a listener for remote loads, and the
 * source, then started into the view. Disposing clears the view's request, and errors are logged
 * with this loader as tag.
 */
package pl.wp.pocztao2.utils.image

import android.graphics.Bitmap
import android.widget.ImageView
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.engine.DiskCacheStrategy
import io.reactivex.Completable
import io.reactivex.CompletableEmitter
import io.reactivex.Single
import javax.inject.Inject
import pl.wp.scriptorium.logThrowableWithTag

/**
 * Glide timeout applied to remote loads only, in milliseconds (30 seconds).
 */
private const val LOAD_TIMEOUT_MILLIS = 30_000

class GlideImageLoader @Inject constructor(
    private val getGlideRequestManager: GetGlideRequestManager,
    private val getGlideUrlWithUserAgent: GetGlideUrlWithUserAgent,
    private val getUriFromFile: GetUriFromFile,
    private val getGlideRxRequestListener: GetGlideRxRequestListener,
) : ImageLoader() {

    /**
     * fromCallable defers the Glide.with lookup until subscription and turns any exception it
     * throws into an error of the Completable.
     */
    override fun load(
        fileIdentifier: String,
        view: ImageView,
        isLocalFile: Boolean,
        additionalParams: AdditionalParams?,
    ): Completable = Single
        .fromCallable { getRequestManagerFor(view) }
        .flatMapCompletable { glideRequestManager ->
            loadWithManager(
                additionalParams,
                isLocalFile,
                fileIdentifier,
                view,
                glideRequestManager
            )
        }
        .doOnError { it.logThrowableWithTag(this@GlideImageLoader) }

    private fun getRequestManagerFor(view: ImageView) =
        getGlideRequestManager.getRequestManager(view.context)

    /**
     * doOnDispose clears the view's request when the subscriber disposes, so an abandoned load
     * stops instead of finishing into the view.
     */
    private fun loadWithManager(
        additionalParams: AdditionalParams?,
        isLocalFile: Boolean,
        fileIdentifier: String,
        view: ImageView,
        glideRequestManager: RequestManager,
    ) = Completable.create { emitter ->
        loadBitmap(
            glideRequestManager,
            additionalParams,
            isLocalFile,
            fileIdentifier,
            view,
            emitter
        )
    }.doOnDispose { clearRequest(glideRequestManager, view) }

    /**
     * Remote images complete through the request listener,
     * local files complete right after the request is started.
     */
    private fun loadBitmap(
        glideRequestManager: RequestManager,
        additionalParams: AdditionalParams?,
        isLocalFile: Boolean,
        fileIdentifier: String,
        view: ImageView,
        emitter: CompletableEmitter,
    ) {
        glideRequestManager
            .asBitmap()
            .applyOptions(additionalParams)
            .applyListener(emitter, isLocalFile)
            .applySource(fileIdentifier, isLocalFile)
            .into(view)
        // Local loads carry no listener, so this completion only means the request was started; a
        // decode failure never reaches the subscriber.
        if (isLocalFile) emitter.onComplete()
    }

    private fun clearRequest(
        glideRequestManager: RequestManager,
        view: ImageView,
    ) = glideRequestManager.clear(view)
        .let { }

    private fun RequestBuilder<Bitmap>.applyOptions(
        additionalParams: AdditionalParams?,
    ): RequestBuilder<Bitmap> {
        var builder: RequestBuilder<Bitmap> = this
        // A size override needs both width and height; with either one missing, Glide sizes the
        // image to the view.
        if (additionalParams?.width != null && additionalParams.height != null) {
            builder = builder.override(additionalParams.width, additionalParams.height)
        }
        if (additionalParams?.addToCache == true) {
            builder = builder.diskCacheStrategy(DiskCacheStrategy.RESOURCE)
        }
        // The builder is only replaced when placeholder returns a non-null result.
        additionalParams?.placeholder?.let { placeholder ->
            builder.placeholder(placeholder)?.let { builder = it }
        }
        builder = builder.applyTransformation(additionalParams?.transformation)
        return builder
    }

    /**
     * Only remote loads get the emitter listener and the timeout, since local loads are completed
     * in loadBitmap.
     */
    private fun RequestBuilder<Bitmap>.applyListener(
        emitter: CompletableEmitter,
        isLocalFile: Boolean,
    ): RequestBuilder<Bitmap> {
        var builder: RequestBuilder<Bitmap> = this
        if (!isLocalFile) {
            builder = builder
                .listener(getGlideRxRequestListener.createListener(emitter))
                .timeout(LOAD_TIMEOUT_MILLIS)
        }
        return builder
    }

    /**
     * Null or any value not listed leaves the builder unchanged, so Glide's default scaling for
     * the view applies.
     */
    private fun RequestBuilder<Bitmap>.applyTransformation(
        transformation: ImageLoader.Transformation?,
    ): RequestBuilder<Bitmap> = when (transformation) {
        ImageLoader.Transformation.CENTER_FIT -> fitCenter()
        ImageLoader.Transformation.CIRCLE_CROP -> circleCrop()
        ImageLoader.Transformation.CENTER_CROP -> centerCrop()
        ImageLoader.Transformation.CENTER_INSIDE -> centerInside()
        else -> this
    }

    /**
     * Local identifiers become file Uris. Remote ones become a GlideUrl with the User-Agent
     * header, fetched by the OkHttp loader registered in GlideModule.
     */
    private fun RequestBuilder<Bitmap>.applySource(
        fileIdentifier: String,
        isLocalFile: Boolean,
    ): RequestBuilder<Bitmap> = if (isLocalFile) {
        load(getUriFromFile.getUri(fileIdentifier))
    } else {
        load(getGlideUrlWithUserAgent.createUrl(fileIdentifier))
    }
}

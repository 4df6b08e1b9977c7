package pl.wp.pocztao2.utils.image

import android.widget.ImageView
import io.reactivex.Completable

abstract class ImageLoader {

    /**
     * Delegates with params set to null.
     */
    fun loadFromRemote(url: String, view: ImageView): Completable = loadFromRemote(url, view, null)

    fun loadFromRemote(url: String, view: ImageView, params: AdditionalParams?): Completable {
        // The isLocalFile argument is always false on this path; params, when given, is passed
        // through unchanged.
        return load(url, view, false, params)
    }

    /**
     * Loads a remote URL, or with [isLocalFile] a file path, into [view]; completes once the
     * image is shown (a local file: once its load has started).
     */
    abstract fun load(
        fileIdentifier: String,
        view: ImageView,
        isLocalFile: Boolean,
        additionalParams: AdditionalParams?,
    ): Completable

    // The older call forms of loadFromRemote.

    fun load(url: String, view: ImageView): Completable = loadFromRemote(url, view)

    fun load(url: String, view: ImageView, params: AdditionalParams?): Completable = loadFromRemote(url, view, params)

    fun loadImage(url: String, view: ImageView, params: AdditionalParams?): Completable = loadFromRemote(url, view, params)

    /**
     * addToCache keeps the loaded image in the disk cache; width and height (both or neither)
     * override the size, placeholder is shown while loading.
     */
    data class AdditionalParams(val addToCache: Boolean = false,
                                val width: Int? = null,
                                val height: Int? = null,
                                val placeholder: Int? = null,
                                val transformation: Transformation? = null)

    enum class Transformation {
        CENTER_FIT,
        CIRCLE_CROP,
        CENTER_CROP,
        CENTER_INSIDE,
    }
}

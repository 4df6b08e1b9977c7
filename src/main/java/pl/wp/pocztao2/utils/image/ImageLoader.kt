package pl.wp.pocztao2.utils.image

import android.widget.ImageView
import io.reactivex.Completable

abstract class ImageLoader {

    /**
     * Delegates with params set to null.
     */
    fun loadFromRemote(url: String, view: ImageView): Completable = loadFromRemote(url, view, null)

    fun loadFromRemote(url: String, view: ImageView, params: AdditionalParams?): Completable {
        // The addToCache argument is always false on this path; params, when given, is passed
        // through unchanged.
        return loadImage(url, view, false, params)
    }

    abstract fun loadImage(url: String, view: ImageView, addToCache: Boolean, params: AdditionalParams?): Completable

    data class AdditionalParams(val addToCache: Boolean = false,
                                val width: Int? = null,
                                val height: Int? = null)
}

/*
 * Base image-loading failure, built either from a message naming the URI that failed or from a
 * wrapped Glide exception.
 */
package pl.wp.pocztao2.utils.image.exceptions

import com.bumptech.glide.load.engine.GlideException
import pl.wp.pocztao2.exceptions.PocztaException

open class ImageLoadingException : PocztaException {

    constructor(uri: Any) : super("Could not load image from the given URI: $uri")
    constructor(glideException: GlideException) : super(glideException)
}

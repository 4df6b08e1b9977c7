/*
 * Image-loading failure caused by the network; catching the base type also catches it.
 */
package pl.wp.pocztao2.utils.image.exceptions

import com.bumptech.glide.load.engine.GlideException

class ImageLoadingNetworkException(e: GlideException): ImageLoadingException(e)

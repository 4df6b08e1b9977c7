/*
 * Turns a Glide load failure into one of the app's image-loading exceptions. Only the first root
 * cause decides the type. Connection, unknown-host, timeout, socket, TLS and malformed-URL causes
 * give the network subtype; every other cause gives the general type.
 */
package pl.wp.pocztao2.utils.image

import com.bumptech.glide.load.engine.GlideException
import pl.wp.pocztao2.utils.image.exceptions.ImageLoadingException
import pl.wp.pocztao2.utils.image.exceptions.ImageLoadingNetworkException
import java.io.FileNotFoundException
import java.io.IOException
import java.net.ConnectException
import java.net.MalformedURLException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.net.ssl.SSLHandshakeException
import javax.net.ssl.SSLPeerUnverifiedException

class ImageLoadingExceptionFactory {
    fun create(glideException: GlideException): Exception {
        val cause = glideException.rootCauses.first()
        // The network cases must stay above the IOException case, because MalformedURLException
        // and the SSL exceptions are IOException subclasses. A malformed URL is wrapped in a new
        // GlideException with a fixed message, not the original one.
        return when (cause) {
            is ConnectException -> ImageLoadingNetworkException(glideException)
            is UnknownHostException -> ImageLoadingNetworkException(glideException)
            is SocketTimeoutException -> ImageLoadingNetworkException(glideException)
            is SocketException -> ImageLoadingNetworkException(glideException)
            is SSLHandshakeException -> ImageLoadingNetworkException(glideException)
            is SSLPeerUnverifiedException -> ImageLoadingNetworkException(glideException)
            is MalformedURLException -> ImageLoadingNetworkException(GlideException("Malformed Url"))
            is FileNotFoundException -> ImageLoadingException(glideException)
            is IOException -> ImageLoadingException(glideException)
            else -> ImageLoadingException(glideException)
        }
    }

}

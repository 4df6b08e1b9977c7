/*
 * Wraps Glide.with so the loader obtains a request manager for a view's context.
 */
package pl.wp.pocztao2.utils.image

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager

class GetGlideRequestManager {
    fun getRequestManager(context: Context): RequestManager {
        return Glide.with(context)
    }
}

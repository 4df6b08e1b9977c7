/*
 * Loads drawables by resource id through AppCompatResources, so vector drawables also work on
 * older platforms. The null result is asserted away, so a missing drawable throws.
 */
package pl.wp.pocztao2.utils.resources

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources

class GetDrawable(private val context: Context) {

    fun loadDrawable(@DrawableRes drawable: Int): Drawable =
        AppCompatResources.getDrawable(context, drawable)!!

    operator fun invoke(@DrawableRes drawable: Int): Drawable = loadDrawable(drawable)
}

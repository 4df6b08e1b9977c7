/*
 * Resolves string resources through the held Context; getQuantityString passes the quantity to
 * getString as a format argument.
 */
package pl.wp.pocztao2.utils.resources

import android.content.Context
import androidx.annotation.StringRes

class GetString(private val context: Context) {

    fun getString(@StringRes string: Int): String = context.getString(string)

    operator fun invoke(@StringRes string: Int): String = getString(string)
    fun getQuantityString(@StringRes string: Int, quantity: Int): String = context.getString(string, quantity)
}

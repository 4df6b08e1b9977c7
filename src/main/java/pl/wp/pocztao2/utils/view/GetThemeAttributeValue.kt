/*
 * Reads the raw data of a theme attribute and throws instead of returning a default.
 */
package pl.wp.pocztao2.utils.view

import android.content.Context
import android.content.res.Resources
import android.util.TypedValue

class GetThemeAttributeValue {

    fun resolveAttributeValue(context: Context, attributeId: Int, resolveRefs: Boolean = true): Int {
        val value = TypedValue()
        // When resolveRefs is true, references are followed to their final value. An unknown
        // attribute throws Resources.NotFoundException.
        val targetObtained = context.theme.resolveAttribute(attributeId, value, resolveRefs)
        if (targetObtained.not()) {
            throw Resources.NotFoundException("Not found attribute with id $attributeId")
        }
        // This is the raw data word, such as a color value, not a resource lookup.
        return value.data
    }

    operator fun invoke(context: Context, attributeId: Int): Int = resolveAttributeValue(context, attributeId)
}

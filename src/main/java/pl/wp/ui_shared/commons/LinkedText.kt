/*
 * Wraps an AnnotatedString and returns the first annotation value under annotationKey that covers
 * a character index, or null.
 */
package pl.wp.ui_shared.commons

import androidx.compose.ui.text.AnnotatedString

class LinkedText(val annotatedString: AnnotatedString, private val annotationKey: String) {
    fun getAnnotationAt(index: Int): String? = annotatedString
        .getStringAnnotations(annotationKey, index, index)
        .firstOrNull()
        ?.item
}

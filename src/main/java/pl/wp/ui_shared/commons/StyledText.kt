/*
 * Turns a string resource into an AnnotatedString, styling each annotation span whose key matches
 * annotationKey with the SpanStyle that spanStyles maps its value to.
 */
package pl.wp.ui_shared.commons

import android.text.Annotation
import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle

@Composable
fun getStyledText(
    @StringRes id: Int,
    spanStyles: Map<String, SpanStyle>,
    annotationKey: String = "textStyle"
): AnnotatedString {
    val spanned = spannedResource(id)
    val string = spanned.toString()
    val annotations = spanned.getSpans(0, spanned.length, Annotation::class.java).toList()
        .filter { it.key == annotationKey }
        .mapNotNull {
            // Annotations whose value has no entry in spanStyles are skipped, which leaves that
            // text unstyled.
            spanStyles[it.value]?.let { style ->
                AnnotatedString.Range(style, spanned.getSpanStart(it), spanned.getSpanEnd(it))
            }
        }

    return AnnotatedString(string, annotations)
}

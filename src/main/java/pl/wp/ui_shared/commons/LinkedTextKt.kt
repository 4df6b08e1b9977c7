/*
 * Builds a LinkedText from a string resource: annotation spans whose key matches annotationKey are
 * styled with spanStyle and also copied as string annotations, so getAnnotationAt can return their
 * value for an index.
 */
@file:JvmName("LinkedTextKt")

package pl.wp.ui_shared.commons

import android.text.Annotation
import android.text.Spanned
import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle

@Composable
fun rememberLinkedText(
    @StringRes
    id: Int,
    spanStyle: SpanStyle,
    annotationKey: String = "link"
): LinkedText {
    val spanned: Spanned = spannedResource(id)
    val string = with(AnnotatedString.Builder()) {
        append(spanned.toString())
        // Spans with other keys are dropped, and each match gets its style and its annotation over
        // the same start and end.
        spanned.getSpans(0, spanned.length, Annotation::class.java)
            .filter { it.key == annotationKey }
            .onEach {
                addStyle(spanStyle, spanned.getSpanStart(it), spanned.getSpanEnd(it))
                addStringAnnotation(it.key, it.value, spanned.getSpanStart(it), spanned.getSpanEnd(it))
            }
        toAnnotatedString()
    }

    // The wrapper is rebuilt only when the text or the key changes, so rebuilding equal text keeps
    // the same instance.
    return remember(string, annotationKey) { LinkedText(annotatedString = string, annotationKey = annotationKey) }
}

/*
 * Shows a coloured hint in an empty text field without changing its value. Empty text is displayed
 * as the hint string and any other text is shown unchanged. A null hint gives no transformation at
 * all.
 */
package pl.wp.ui_shared.components

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

fun hintTransformation(
    hint: String?,
    color: Color,
) = hint?.let { VisualTransformation { text -> applyHint(hint, color, text) } }
    ?: VisualTransformation.None

private fun applyHint(
    hint: String,
    color: Color,
    text: AnnotatedString,
) = if (text.isEmpty()) {
    TransformedText(
        AnnotatedString(hint, SpanStyle(color = color)),
        OffsetMapping.initialOffset()
    )
} else {
    TransformedText(text, OffsetMapping.Identity)
}

/**
 * Every offset maps to 0, so the cursor stays at the start while the hint is shown.
 */
private fun OffsetMapping.Companion.initialOffset() = object : OffsetMapping {
    override fun originalToTransformed(offset: Int) = 0
    override fun transformedToOriginal(offset: Int) = 0
}

package pl.wp.ui_shared.commons

import android.text.Spanned
import android.text.SpannedString
import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode

/**
 * Returns [Spanned] from the string resource [resId], using the context from [LocalContext].
 * In inspection mode the plain string is returned without its spans.
 */
@Composable
fun spannedResource(@StringRes resId: Int): Spanned {
    // Previews get a span-free SpannedString, so callers can still treat the result as Spanned.
    if (LocalInspectionMode.current) {
        return SpannedString.valueOf(LocalContext.current.getString(resId))
    }

    // getText keeps the resource's markup spans, which getString drops.
    return SpannedString.valueOf(LocalContext.current.getText(resId))
}

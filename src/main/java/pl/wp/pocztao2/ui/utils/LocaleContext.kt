/*
 * Gives composables a Context whose resources use a chosen locale, and derives a configuration
 * context only when that locale differs from the JVM default.
 */
package pl.wp.pocztao2.ui.utils

import android.content.Context
import android.content.res.Configuration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import java.util.Locale

@Composable
fun rememberContextWithLocale(locale: Locale): Context {
    val context = LocalContext.current
    // Keyed on both, so the derived context is rebuilt only when the context or the locale
    // changes.
    return remember(context, locale) {
        when {
            Locale.getDefault() != locale -> createContextWithLocale(context, locale)
            else -> context
        }
    }
}

private fun createContextWithLocale(context: Context, locale: Locale): Context {
    val configuration = Configuration(context.resources.configuration).apply {
        setLocale(locale)
        setLayoutDirection(locale)
    }

    return context.createConfigurationContext(configuration)
}

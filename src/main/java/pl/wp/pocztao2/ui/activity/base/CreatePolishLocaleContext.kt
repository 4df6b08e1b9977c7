/*
 * Builds a context whose resources and layout direction follow the pl-PL locale, so screens show
 * Polish strings and formats whatever the device language is.
 */
package pl.wp.pocztao2.ui.activity.base

import android.content.Context
import java.util.Locale

class CreatePolishLocaleContext {
    companion object {
        private const val POLAND_LOCALE_LANGUAGE = "pl"
        private const val POLAND_LOCALE_COUNTRY = "PL"
    }

    /**
     * Returns a context configured for pl-PL. When the default is not already pl-PL, it also
     * switches the default for the whole process.
     */
    fun applyPolishLocale(context: Context): Context {
        // Only language and country are compared. For example, a default of en-US takes the first
        // branch and changes the process default. A default of pl-PL only builds the localized
        // context.
        return if (!isPolishLocale()) {
            setDefaultLocale(
                context = context,
                locale = Locale(POLAND_LOCALE_LANGUAGE, POLAND_LOCALE_COUNTRY),
            )
        } else {
            createLocalizedContext(
                context = context,
                locale = Locale(POLAND_LOCALE_LANGUAGE, POLAND_LOCALE_COUNTRY),
            )
        }
    }

    private fun isPolishLocale(): Boolean {
        val defaultLocale = Locale.getDefault()
        return defaultLocale.language == POLAND_LOCALE_LANGUAGE &&
            defaultLocale.country == POLAND_LOCALE_COUNTRY
    }

    private fun setDefaultLocale(
        context: Context,
        locale: Locale,
    ): Context {
        // Changing the default also affects locale-dependent formatting elsewhere in the process,
        // not just this context.
        Locale.setDefault(locale)
        return createLocalizedContext(context, locale)
    }

    private fun createLocalizedContext(
        context: Context,
        locale: Locale,
    ): Context {
        val config = context.resources.configuration
        config.setLocale(locale)
        config.setLayoutDirection(locale)
        // The returned context carries the changed configuration. Callers must use it in place of
        // the one they passed in.
        return context.createConfigurationContext(config)
    }
}

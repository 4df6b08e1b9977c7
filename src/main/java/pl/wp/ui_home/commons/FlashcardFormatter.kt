package pl.wp.ui_home.commons

import android.content.Context
import android.text.format.DateFormat
import androidx.compose.runtime.compositionLocalOf
import java.math.BigDecimal
import java.text.NumberFormat
import java.util.Currency
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import pl.wp.ui_shared.commons.UIClock

/**
 * Formats the figures of the flashcards: amounts in złoty, dates in the device's date format, and
 * the days left until a time of [uiClock].
 */
class FlashcardFormatter(
    private val context: Context,
    private val uiClock: UIClock,
) {
    private val amountFormat = NumberFormat.getCurrencyInstance(Locale("pl", "PL")).apply {
        currency = Currency.getInstance("PLN")
    }

    fun formatAmount(amount: BigDecimal): String = amountFormat.format(amount)

    fun formatDate(timeInMillis: Long): String = DateFormat.getDateFormat(context).format(Date(timeInMillis))

    /** Whole days left until [timeInMillis]; none once it has passed. */
    fun daysUntil(timeInMillis: Long): Int =
        TimeUnit.MILLISECONDS.toDays(timeInMillis - uiClock.currentMillis()).toInt().coerceAtLeast(0)
}

/**
 * No default: reading this without a provider throws IllegalStateException.
 */
val LocalFlashcardFormatter = compositionLocalOf<FlashcardFormatter> {
    error("CompositionLocal LocalFlashcardFormatter not present")
}

/*
 * Formats an amount as a number followed by a space and the currency's symbol in the given locale.
 */
package pl.wp.pocztao2.ui.utils

import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Currency
import java.util.Locale

class PriceFormatter(val locale: Locale) {
    fun format(price: BigDecimal, currency: Currency): String {
        // A whole amount such as 12.00 strips to scale 0 and prints as 12. A fractional amount
        // such as 12.001, with two default digits, rounds up to 12.01.
        val isWholePrice = price.stripTrailingZeros().scale() <= 0
        val currencySymbol = currency.getSymbol(locale)
        return if (isWholePrice) {
            "${price.toInt()} $currencySymbol"
        } else {
            "${price.setScale(currency.defaultFractionDigits, RoundingMode.CEILING)} $currencySymbol"
        }
    }
}

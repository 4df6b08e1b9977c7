/*
 * Turns a delivery time plus an allowed limit, both in seconds, into a localized remaining-hours
 * string, using the injected clock for the current time and capping the count at 72 hours.
 */
package pl.wp.pocztao2.ui.listing.base.models.conversation.extras.highlights.delivery.utils

import android.content.Context
import pl.wp.pocztao2.R
import pl.wp.pocztao2.utils.clock.Clock
import kotlin.math.floor
import kotlin.math.min

class DeliveryRemainingTimeTextGenerator(
    private val clock: Clock,
    private val context: Context
) {

    private val secondsPerMinute = 60
    private val secondsPerHour = 60 * secondsPerMinute
    private val maxHours = 72

    private fun calculateRemainingHours(timestampSeconds: Long): Int {
        val currentTimeSeconds = clock.currentTimeSeconds
        return when {
            // A deadline already passed gives 0; otherwise whole hours are floored, so 7,199
            // seconds left gives 1, and 300,000 seconds (83.3 hours) is capped at 72.
            timestampSeconds < currentTimeSeconds -> 0
            else -> floor((timestampSeconds - currentTimeSeconds).toFloat() / secondsPerHour).toInt()
                .let { min(maxHours, it) }
        }
    }

    fun buildRemainingTimeText(deliverySeconds: Long, limitSeconds: Long) = context.getString(
        R.string.delivery_highlight_time_to_receive,
        calculateRemainingHours(deliverySeconds + limitSeconds)
    )
}

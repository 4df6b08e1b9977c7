package pl.wp.pocztao2.utils.date

import java.util.Date
import javax.inject.Inject
import pl.wp.ui_shared.commons.Millis

/** The day a premium subscription ends, as the options screen shows it, e.g. 05.03.2025. */
class PremiumExpirationDateGenerator @Inject constructor(
    private val getDateFormat: GetDateFormat,
) {
    fun format(millis: Millis): String = getDateFormat.createDateFormat("dd.MM.yyyy").format(Date(millis.value))
}

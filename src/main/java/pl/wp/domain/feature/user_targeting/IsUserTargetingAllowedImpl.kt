/*
 * Allows user targeting only when the birthdate is at least thirteen years before today's date in
 * the system time zone. A missing birthdate or any thrown error yields false. Cancellation is
 * rethrown so coroutines still stop, and SessionException failures are not logged.
 */
package pl.wp.domain.feature.user_targeting

import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.util.concurrent.CancellationException
import pl.wp.domain.feature.base.SessionException
import pl.wp.domain.feature.user.GetLoggedUserBirthdate
import pl.wp.domain.system.Logger
import pl.wp.domain.system.clock.Clock

internal class IsUserTargetingAllowedImpl(
    private val getLoggedUserBirthdate: GetLoggedUserBirthdate,
    private val logger: Logger,
    private val clock: Clock,
) : IsUserTargetingAllowed {

    /**
     * Any logged in user must be at least 13 years old to enable user targeting.
     */
    private val minimumAge: Int = 13

    override suspend operator fun invoke(): Boolean =
        try {
            (getLoggedUserBirthdate.getBirthdate()?.let(::isOldEnough) ?: false)
        } catch (e: Throwable) {
            if (e is CancellationException) throw e
            if (e !is SessionException) logger.log(e)
            false
        }

    private fun isOldEnough(birthdate: LocalDate): Boolean {
        val requiredDate = Instant
            .ofEpochMilli(clock.currentTimeMillis())
            .atZone(ZoneId.systemDefault())
            .toLocalDate()
            .minusYears(minimumAge.toLong())

        // A birthday that falls exactly on the cutoff counts: a date of 2024-05-10 gives a cutoff
        // of 2011-05-10, and that birthdate passes.
        return birthdate.isBefore(requiredDate) || birthdate.isEqual(requiredDate)
    }
}

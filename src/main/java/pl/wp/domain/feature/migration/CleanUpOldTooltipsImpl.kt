/*
 * Removes old tooltips for the logged-in user's email; with no email nothing is removed, and
 * runCatching discards any exception, so cleanUp never throws.
 */
package pl.wp.domain.feature.migration

import pl.wp.domain.data.TooltipsDao
import pl.wp.domain.feature.user.GetLoggedUserEmail

class CleanUpOldTooltipsImpl(
    private val tooltipsDao: TooltipsDao,
    private val getLoggedUserEmail: GetLoggedUserEmail,
) : CleanUpOldTooltips {

    override suspend fun cleanUp() {
        runCatching {
            getLoggedUserEmail()?.let { email ->
                tooltipsDao.cleanUp(email = email)
            }
        }
    }
}

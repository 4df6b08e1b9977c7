/*
 * Clears old tooltip state; unlike TooltipsDao.cleanUp, it takes no email.
 */
package pl.wp.domain.feature.migration

interface CleanUpOldTooltips {
    suspend fun cleanUp()
}

/*
 * Implements the domain tooltip cleanup by handing the user's email straight to the local
 * repository, which performs all removal.
 */
package pl.wp.data.premium.tooltip

import pl.wp.data.premium.tooltip.local.CleanUpTooltipsLocalRepository
import pl.wp.domain.data.TooltipsDao

internal class TooltipsDaoImpl(
    private val cleanUpTooltipsLocalRepository: CleanUpTooltipsLocalRepository,
) : TooltipsDao {

    override suspend fun cleanUp(userEmail: String) {
        cleanUpTooltipsLocalRepository.cleanUp(userEmail)
    }
}

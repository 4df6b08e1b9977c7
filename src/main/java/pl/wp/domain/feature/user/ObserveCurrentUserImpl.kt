package pl.wp.domain.feature.user

import kotlinx.coroutines.flow.catch

import pl.wp.domain.data.UserDao
import pl.wp.domain.system.Logger

internal class ObserveCurrentUserImpl(
    private val userDao: UserDao,
    private val logger: Logger,
) : ObserveCurrentUser {

    // Errors are logged and reported as no current user.
    override operator fun invoke() =
        userDao.observeUser()
            .catch { e ->
                logger.log(e)
                // After this fallback the flow completes, so no later user changes are delivered.
                emit(null)
            }
}

/*
 * Contract for streaming the current user, where null stands for no user.
 */
package pl.wp.domain.feature.user

import kotlinx.coroutines.flow.Flow

import pl.wp.domain.data.model.User

fun interface ObserveCurrentUser {

    operator fun invoke(): Flow<User?>
}

/*
 * Builds a local birthdate record for the given email from a remote response. The date text is
 * turned into milliseconds by the injected mapper, and any failure is logged and returns null.
 */
package pl.wp.data.user_birthdate.mapper

import pl.wp.data.base.mapper.DateTextToTimestampMillisMapper
import pl.wp.data.user_birthdate.local.UserBirthdateLocalDto
import pl.wp.data.user_birthdate.remote.UserBirthdateResult
import pl.wp.domain.base.mapper.MappingRequirements
import pl.wp.scriptorium.logThrowableWithTag

class CreateUserBirthdateLocalDto(
	private val dateTextToTimestampMillisMapper: DateTextToTimestampMillisMapper,
) {

	fun createLocalDto(result: UserBirthdateResult, userEmail: String): UserBirthdateLocalDto? =
		try {
			// Anything thrown by the null check on birthDate or by the date mapper is caught
			// below, so callers get null instead of an exception.
			UserBirthdateLocalDto(
				userEmail = userEmail,
				userBirthdateTimestampMillis = dateTextToTimestampMillisMapper.map(with(MappingRequirements) { result.data.birthDate.requireNotNull() }),
			)
		} catch (throwable: Throwable) {
			throwable.logThrowableWithTag(this)
			null
		}
}

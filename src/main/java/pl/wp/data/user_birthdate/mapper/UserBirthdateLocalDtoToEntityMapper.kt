/*
 * Turns a stored record into the domain UserBirthdate by wrapping its millisecond timestamp in
 * TimestampMillis. The email is not carried over.
 */
package pl.wp.data.user_birthdate.mapper

import pl.wp.data.user_birthdate.local.UserBirthdateLocalDto
import pl.wp.domain.base.mapper.BaseMapper
import pl.wp.domain.data.model.TimestampMillis
import pl.wp.domain.data.model.UserBirthdate

class UserBirthdateLocalDtoToEntityMapper : BaseMapper<UserBirthdateLocalDto, UserBirthdate>() {

	override fun map(data: UserBirthdateLocalDto): UserBirthdate =
		UserBirthdate(TimestampMillis(data.getTimestampMillis()))
}

/*
 * Stores one birthdate per user email as a Realm object. Equality and hashing cover both fields,
 * and the text form hides the email.
 */
package pl.wp.data.user_birthdate.local

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/**
 * The default values give Realm the no-argument constructor it needs to create instances.
 */
open class UserBirthdateLocalDto(
	@PrimaryKey private var userEmail: String = "",
	private var userBirthdateTimestampMillis: Long = 0L,
) : RealmObject() {

	fun getTimestampMillis(): Long = userBirthdateTimestampMillis

	/**
	 * Two records for the same email but different timestamps are unequal.
	 */
	override fun equals(other: Any?): Boolean =
		if (this === other) true
		else if (other is UserBirthdateLocalDto) {
			(userEmail == other.userEmail) && (userBirthdateTimestampMillis == other.userBirthdateTimestampMillis)
		} else false

	override fun hashCode(): Int =
		userEmail.hashCode() * 31 + userBirthdateTimestampMillis.hashCode()

	override fun toString(): String =
		"UserBirthdateLocalDto(userEmail=***, userBirthdateTimestampMillis=$userBirthdateTimestampMillis)"
}

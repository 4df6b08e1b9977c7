package pl.wp.domain.data.model

/**
 * Birthdate of the user as a millisecond timestamp.
 */
@JvmInline
value class UserBirthdate(val value: TimestampMillis)

/*
 * Shape of the profile-attributes response. An explicit null birthDate still decodes.
 */
package pl.wp.data.user_birthdate.remote

import kotlinx.serialization.Serializable

@Serializable
data class UserBirthdateResult(
	val data: Data,
) {

	@Serializable
	data class Data(
		val birthDate: String?,
	)
}

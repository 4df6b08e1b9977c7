/*
 * Opens the private SharedPreferences file that belongs to one user's email.
 */
package pl.wp.data.base.migration.local

import android.content.Context
import android.content.SharedPreferences

import javax.inject.Inject

class GetV2UserSharedPrefs @Inject constructor(
	private val context: Context
	) {

	private val userPrefix
		get() = "user_"

	private fun buildPrefsName(email: String) =
		userPrefix + email.trim().lowercase()

	operator fun invoke(email: String): SharedPreferences =
		context.getSharedPreferences(buildPrefsName(email), Context.MODE_PRIVATE)
}

/*
 * Stores each user trait as a string under its key in a private preferences file and reads it back
 * as a UserTrait.
 */
package com.talsano.surveys

import android.content.Context
import com.talsano.surveys.traits.UserTrait

/**
 * Keeps the user traits on the device.
 */
internal class PersistenceManager(context: Context) {
    private val preferences = context.getSharedPreferences("talsano_user_traits", Context.MODE_PRIVATE)

    fun saveUserTrait(userTrait: UserTrait) {
        preferences.edit().putString(userTrait.key, userTrait.value).apply()
    }

    /**
     * Null when nothing was saved under the key.
     */
    fun getUserTrait(key: String): UserTrait? = preferences.getString(key, null)?.let { UserTrait(key, it) }
}

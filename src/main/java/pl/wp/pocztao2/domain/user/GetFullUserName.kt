/*
 * Joins the profile's first and last name, in that order, with a single space.
 */
package pl.wp.pocztao2.domain.user

import pl.wp.domain.data.model.Profile

class GetFullUserName {
    fun buildFullName(userProfile: Profile): String {
        return listOf(userProfile.firstName, userProfile.lastName)
            .joinToString(" ")
    }
}

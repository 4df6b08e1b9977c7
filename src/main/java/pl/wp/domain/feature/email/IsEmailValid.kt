/*
 * Checks whether a string is an acceptable email; the address builder relies on it.
 */
package pl.wp.domain.feature.email

interface IsEmailValid {
    fun isValid(email: String): Boolean
}

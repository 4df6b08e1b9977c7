/*
 * Stores the url as the message, but toString shows "***" instead.
 */
package pl.wp.pocztao2.exceptions.api.login

class ChangePasswordException(url: String = "") : SessionException(url) {
    override fun toString() = "ChangePasswordException(message=***, cause=$cause)"
}

/*
 * SessionException subtype for a blocked account; the detail message defaults to empty.
 */
package pl.wp.pocztao2.exceptions.api.login

class AccountBlockedException(detailMessage: String = "") : SessionException(detailMessage)

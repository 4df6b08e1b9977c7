/*
 * SessionException subtype for an inactive session; the detail message defaults to empty.
 */
package pl.wp.pocztao2.exceptions.api.login

class SessionInactiveException(detailMessage: String = "") : SessionException(detailMessage)

/*
 * Wraps a required, non-null cause and leaves the message null.
 */
package pl.wp.pocztao2.exceptions.api.login

import pl.wp.pocztao2.exceptions.PocztaException

class LoginException(cause: Throwable) : PocztaException(cause)

/*
 * The sealed base lets a when expression cover every session failure without an else branch.
 */
package pl.wp.pocztao2.exceptions.api.login

import pl.wp.pocztao2.exceptions.PocztaException

sealed class SessionException(msg: String = "") : PocztaException(msg)

/*
 * Contract for remembering a state value from one URL and checking a later URL against it.
 */
package pl.wp.pocztao2.auth

import pl.wp.pocztao2.exceptions.PocztaException

internal interface StateVerifier {
    fun reset()
    fun capture(url: String)
    fun verify(url: String)

    class InvalidStateException : PocztaException()
}

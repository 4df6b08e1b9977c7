/*
 * PocztaException subtype for a server error, with no message or cause.
 */
package pl.wp.pocztao2.exceptions.api

import pl.wp.pocztao2.exceptions.PocztaException

class ServerErrorException : PocztaException()

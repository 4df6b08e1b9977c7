/*
 * PocztaException subtype with no message or cause, so it carries only its type.
 */
package pl.wp.pocztao2.exceptions.api

import pl.wp.pocztao2.exceptions.PocztaException

class DataNotExpiredException : PocztaException()

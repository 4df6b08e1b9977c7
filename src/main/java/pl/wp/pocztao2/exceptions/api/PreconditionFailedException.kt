/*
 * Unlike its sibling exceptions, it requires a message and takes no cause.
 */
package pl.wp.pocztao2.exceptions.api

import pl.wp.pocztao2.exceptions.PocztaException

class PreconditionFailedException(msg: String) : PocztaException(msg)

/*
 * Unchecked exception for a required second factor; it needs a message and takes no cause.
 */
package pl.wp.pocztao2.exceptions.api.login

import pl.wp.pocztao2.exceptions.PocztaException

class TwoFactorRequiredException(msg: String) : PocztaException(msg)

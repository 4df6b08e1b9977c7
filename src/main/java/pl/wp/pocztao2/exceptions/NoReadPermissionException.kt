/*
 * PocztaException subtype for lacking read permission, with an optional message and cause.
 */
package pl.wp.pocztao2.exceptions

class NoReadPermissionException(msg: String? = null, cause: Throwable? = null) : PocztaException(msg, cause)

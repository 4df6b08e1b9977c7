/*
 * PocztaException subtype for a missing file, with an optional message and cause.
 */
package pl.wp.pocztao2.exceptions

class FileDoesNotExistException(msg: String? = null, cause: Throwable? = null) : PocztaException(msg, cause)

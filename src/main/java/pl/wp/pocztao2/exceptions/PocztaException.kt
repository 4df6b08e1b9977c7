/*
 * Unchecked base exception; the cause-only constructor forwards with a null message.
 */
package pl.wp.pocztao2.exceptions

open class PocztaException : RuntimeException {
    constructor(msg: String? = null, cause: Throwable? = null) : super(msg, cause)
    constructor(cause: Throwable?) : this(null, cause)
}

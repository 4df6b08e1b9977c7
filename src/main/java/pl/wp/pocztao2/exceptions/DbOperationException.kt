/*
 * Database failure exception; @JvmOverloads and a cause-only constructor let Java callers leave
 * out either argument.
 */
package pl.wp.pocztao2.exceptions

class DbOperationException : PocztaException {
    @JvmOverloads
    constructor(msg: String? = null, cause: Throwable? = null) : super(msg, cause)
    constructor(cause: Throwable?) : this(null, cause)
}

/*
 * Unchecked exception for an aborted operation, able to carry arbitrary extra data through a
 * chainable setter.
 */
package pl.wp.pocztao2.exceptions

class AbortOperationException(msg: String? = null, cause: Throwable? = null) : PocztaException(msg, cause) {

    var extraInfo: Any? = null
        private set

    fun setExtraInfo(extraInfo: Any?): AbortOperationException =
        apply { this.extraInfo = extraInfo }
}

package pl.wp.domain.system

/**
 * Reports errors of the domain layer.
 */
interface Logger {
    /**
     * Records [throwable] that was handled.
     */
    fun log(throwable: Throwable)
}

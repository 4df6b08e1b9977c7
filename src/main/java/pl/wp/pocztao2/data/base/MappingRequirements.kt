package pl.wp.pocztao2.data.base

object MappingRequirements {

    val emptyMessage = { "" }

    /**
     * Messages are lambdas, so they are built only when the check fails.
     */
    fun <T: Any> T?.requireNonNull(message: () -> String = emptyMessage): T =
            this ?: throw MappingException(message())

    /**
     * Null always throws, even if test accepts null, because takeIf then yields null.
     */
    fun <T: Any> T?.require(message: () -> String, test: (T?) -> Boolean): T =
            takeIf(test) ?: throw MappingException(message())

    /**
     * Null or any other size throws, e.g. requireSize(2) on three items.
     */
    fun <E : Any> Collection<E>?.requireSize(value: Int, message: () -> String = emptyMessage) =
            require(message) { hasSize(value) }

    private fun Collection<*>?.hasSize(value: Int) = this != null && size == value
}

package pl.wp.domain.base.mapper

/**
 * Collection of predicates aimed to check data integrity during mapping operation.
 * To provide terser code, these requirements return the checked value itself
 * or throw [MappingException] when the check fails.
 */
object MappingRequirements {

    private val defaultMessage: () -> String = ::emptyMessage

    private fun emptyMessage(): String = ""

    /**
     * A null collection counts as empty, so requireNotEmpty throws for null.
     */
    private fun <T> isNonEmpty(it: Collection<T>?): Boolean = it != null && it.isNotEmpty()

    /**
     * A null collection never matches, not even for size 0.
     */
    private fun <T> hasSize(
        size: Int,
        it: Collection<T>?,
    ): Boolean = it != null && it.size == size

    /**
     * Returns the receiver itself when test passes; message is only built on failure.
     */
    private fun <T : Any?> T.requireValid(
        message: () -> String,
        test: (T) -> Boolean,
    ): T = takeIf(test) ?: throw MappingException(message())

    fun <T : Collection<*>?> T.requireNotEmpty(
        message: () -> String = defaultMessage,
    ): T = requireValid(message = message) { isNonEmpty(it) }

    /**
     * Unlike the other checks, this one narrows the result to a non-null type.
     */
    fun <T> T?.requireNotNull(
        message: () -> String = defaultMessage,
    ): T = this ?: throw MappingException(message())

    fun <T> T.requireSize(
        size: Int,
        message: () -> String = defaultMessage,
    ): T where T : Collection<*>? = requireValid(message = message) { hasSize(size, it) }
}

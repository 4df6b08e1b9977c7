package pl.wp.pocztao2.data.base

import pl.wp.pocztao2.exceptions.api.NullApiResponseException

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
     * The value itself, or a MappingException when it is null.
     */
    fun <T : Any> requireValue(value: T?, message: () -> String = emptyMessage): T = value.requireNonNull(message)

    fun <T : Any> requireNonNull(value: T?): T = value.requireNonNull()

    /**
     * The text itself, or a MappingException when it is null or empty.
     */
    fun requireNonEmpty(value: String?): String = value.require(emptyMessage) { !it.isNullOrEmpty() }

    /**
     * The API's answer, or a NullApiResponseException when the call gave none.
     */
    fun <T : Any> requireResponse(response: T?): T = response ?: throw NullApiResponseException()

    /**
     * Null or any other size throws, e.g. requireSize(2) on three items.
     */
    fun <E : Any> Collection<E>?.requireSize(value: Int, message: () -> String = emptyMessage) =
            require(message) { hasSize(value) }

    private fun Collection<*>?.hasSize(value: Int) = this != null && size == value
}

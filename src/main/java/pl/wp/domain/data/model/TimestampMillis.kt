/*
 * Wraps an epoch millisecond count; toString labels the raw Long.
 */
package pl.wp.domain.data.model

/**
 * Epoch milliseconds type.
 */
@JvmInline
value class TimestampMillis(val value: Long) {
    override fun toString(): String = "TimestampMillis(value=$value)"
}

/*
 * Wraps a Long byte count in its own type, keeping sizes apart from plain numbers.
 */
package pl.wp.domain.data.model

@JvmInline
value class Bytes(val value: Long)

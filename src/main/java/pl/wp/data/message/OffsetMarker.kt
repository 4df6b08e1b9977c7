/*
 * Pairs a nullable marker string with its offset index.
 */
package pl.wp.data.message

data class OffsetMarker(
    val value: String?,
    val offsetIndex: Int,
)

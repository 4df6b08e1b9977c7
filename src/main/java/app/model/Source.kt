/*
 * Data class wrapping a single string, equal when the strings match.
 */
package app.model

data class Source(
    val value: String
)

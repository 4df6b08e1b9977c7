/*
 * Gives a draft's string identifier its own type, separate from other ids.
 */
package pl.wp.domain.data.model

@JvmInline
value class DraftId(
    val value: String,
)

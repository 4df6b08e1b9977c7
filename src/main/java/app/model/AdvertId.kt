/*
 * Inline value class giving an advert's id string its own type.
 */
package app.model

@JvmInline
value class AdvertId(
    val id: String,
)

/*
 * Inline string wrapper; toString returns the bare value for direct use.
 */
package app.model

@JvmInline
value class TextId(
    val value: String,
) {

    override fun toString(): String = value
}

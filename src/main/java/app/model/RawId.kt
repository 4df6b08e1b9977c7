/*
 * Inline string wrapper whose toString yields the bare value, not "RawId(value=…)".
 */
package app.model

@JvmInline
value class RawId(
    val value: String,
) {

    override fun toString(): String = value
}

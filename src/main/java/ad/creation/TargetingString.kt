/*
 * A targeting value with one string, sent as a single value.
 */
package ad.creation

data class TargetingString(val string: String) : TargetingValue()

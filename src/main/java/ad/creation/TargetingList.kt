/*
 * A targeting value with several strings, sent under one key.
 */
package ad.creation

data class TargetingList(val list: List<String>) : TargetingValue()

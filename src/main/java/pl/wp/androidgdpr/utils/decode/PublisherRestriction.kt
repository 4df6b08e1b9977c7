/*
 * One restriction: a purpose id and its vendor ids as a '0'/'1' string.
 */
package pl.wp.androidgdpr.utils.decode

data class PublisherRestriction(
    val purposeId: Int,
    val vendorsRestrictions: String
)

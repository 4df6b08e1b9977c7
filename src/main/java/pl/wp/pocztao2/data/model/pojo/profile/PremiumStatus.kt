/*
 * Holds the premium expiration as a single Long timestamp.
 */
package pl.wp.pocztao2.data.model.pojo.profile

data class PremiumStatus(
        val expirationTimestamp: Long)

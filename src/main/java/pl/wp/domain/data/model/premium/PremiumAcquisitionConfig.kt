/*
 * Groups the capability interfaces shared by premium acquisition configs: an on/off switch and a
 * reappearance delay in milliseconds.
 */
package pl.wp.domain.data.model.premium

sealed interface PremiumAcquisitionConfig {

    /**
     * Being sealed, this can only be implemented by types in the same package and module.
     */
    sealed interface Switchable {
        val enabled: Boolean
    }

    sealed interface DelayedReappearance {
        val reappearanceTimeMillis: Long
    }
}

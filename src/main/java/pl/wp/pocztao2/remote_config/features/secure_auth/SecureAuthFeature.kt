/*
 * The secure authentication feature: on or off, its renewal period and timeout.
 */
package pl.wp.pocztao2.remote_config.features.secure_auth

import pl.wp.pocztao2.remote_config.base.Feature

data class SecureAuthFeature(
    override val enabled: Boolean,
    val periodInDays: Long,
    val timeoutInMillis: Long
) : Feature

/*
 * Invoking this class sets the ad configurator's flag to true and does nothing else.
 */
package pl.wp.pocztao2.ui.adverts.gdpr

import pl.wp.ads.api.config.Configurator

class ClearUserTargeting(private val wpAdsConfig: Configurator) {

    operator fun invoke() {
        wpAdsConfig.setFlag(true)
    }
}

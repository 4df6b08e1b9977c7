package pl.wp.ads.api.config

import pl.wp.ads.WPAds

/**
 * The SDK's configuration entry: a Configurator over the SDK's one configuration store, so every
 * Configurator writes the same settings.
 */
fun WPAds.config(): Configurator = Configurator()

package pl.wp.pocztao2.commons.network

/** Told each time the device's network connection comes or goes. */
interface ConnectionChangeObserver {
    fun onConnectionChanged()
}

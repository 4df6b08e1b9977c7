/*
 * Serializable base for ad slots; each subclass supplies a numeric type and a control URL list.
 */
package pl.wp.pocztao2.ads_service.model

import java.io.Serializable

abstract class Slot: Serializable {
    abstract val type: Long
    abstract val controlUrl: List<String>
    companion object {
        private const val serialVersionUID: Long = 1
    }
}

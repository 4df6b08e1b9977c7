/*
 * Writes a nested "debug" map through MapBuilder and always marks it enabled, so a section with
 * all three flags null still yields that map with just one entry.
 */
package app.bidrequest

import util.MapBuilder

class DebugSectionBlock(private val section: BidRequestDebugSection): (MapBuilder) -> Unit {
    override fun invoke(builder: MapBuilder) {
        builder.putNested("debug") {
            // optional flags are only written when set
            map["enabled"] = true
            section.isKaflogEnabled?.also { map["kaflog"] = it }
            section.isRekstagingEnabled?.also { map["rekstaging"] = it }
            section.isNoGAMEnabled?.also { map["noGAM"] = it }
        }
    }
}

/*
 * Writes a segment entry with a fixed id and name and calls newListElement("segment"), setting
 * value inside it only when segmentValue is non-null.
 */
package ad.bidrequest

import util.MapBuilder

class SegmentLambda(val segmentValue: String?) : Function1<MapBuilder, Unit> {
    override fun invoke(p1: MapBuilder) {
        p1["id"] = "7"
        p1["name"] = "pvid"
        p1.newListElement("segment") {
            segmentValue?.also {
                this["value"] = it
            }
        }
    }
}

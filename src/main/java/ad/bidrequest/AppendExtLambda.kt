/*
 * Stores the extension under "ext"; with a null extension nothing is written.
 */
package ad.bidrequest

import util.MapBuilder

class AppendExtLambda(val extension: MapBuilder?) : Function1<MapBuilder, Unit> {
    override fun invoke(p1: MapBuilder) {
        extension?.let {
            p1["ext"] = it
        }
    }
}

/*
 * Builds one imp entry from a fixed id and fixed flags, the caller's imp body under the imp's own
 * key, and an ext object.
 */
package ad.bidrequest

import util.MapBuilder

internal class ImpLambda(
    val tagid: String?,
    val bidRequest: BidRequestParams,
    val imp: ImpObject,
) : Function1<MapBuilder, Unit> {
    override fun invoke(p1: MapBuilder) {
        p1["id"] = "1"
        tagid?.let { p1["tagid"] = it }
        p1["instl"] = 0

        p1["displaymanager"] = "example-sdk" // just const string
        p1["displaymanagerver"] = "0.5.2" // just const string
        p1["clickbrowser"] = 1 // 0: Embedded, 1: Native

        p1[imp.key] = imp.body

        p1.beginObj("ext") {
            // A null tagid leaves out both the top-level tagid and ext's gpid, but beginObj("ext")
            // is still called.
            tagid?.let { this["gpid"] = it }
        }
    }
}

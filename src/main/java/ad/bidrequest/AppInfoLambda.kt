/*
 * Fills a MapBuilder with the app's bundle, its name and a version string built from version and
 * build number.
 */
package ad.bidrequest

import util.MapBuilder

internal class AppInfoLambda(val source: BidRequestParams) : Function1<MapBuilder, Unit> {
    override fun invoke(p1: MapBuilder) {
        val appInfo = source.appInfo
        p1["bundle"] = appInfo.bundle
        p1["name"] = appInfo.name
        // For example, version "2.1" and build number 30 give "2.1.30".
        p1["ver"] = "${appInfo.version}.${appInfo.buildNumber}"
    }
}

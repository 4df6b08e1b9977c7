/*
 * Wraps a PageViewIdProvider and forwards every getPageViewId call to it unchanged.
 */
package pl.wp.ads.api.common

class GetPageViewIdImpl(private val pageViewIdProvider: PageViewIdProvider) {
    fun getPageViewId(): String {
        return pageViewIdProvider.getPageViewId()
    }
}

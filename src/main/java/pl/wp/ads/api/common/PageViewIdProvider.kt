/*
 * Callback that supplies a page view id; NativeAdRequestBuilder wraps it in GetPageViewIdImpl.
 */
package pl.wp.ads.api.common

interface PageViewIdProvider {
    fun getPageViewId(): String
}

/*
 * Gives the ads library the current page view id, or an empty string when there is none.
 */
package pl.wp.ui_home.ads

import pl.wp.ads.api.common.PageViewIdProvider
import pl.wp.domain.feature.statistics.page_view.GetCurrentPageViewId

internal class PageViewIdProviderImpl(
    private val getCurrentPVId: GetCurrentPageViewId,
) : PageViewIdProvider {
    override fun getPageViewId(): String {
        return getCurrentPVId.getCurrentPageViewId()?.value.orEmpty()
    }
}

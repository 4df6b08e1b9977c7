/*
 * Groups the mailings screen's handlers, with list actions nested in Listing. Each defaults to a
 * no-op, so callers set only what they need.
 */
package pl.wp.pocztao2.ui.tools.mailings

import pl.wp.domain.data.model.listing.MailId

internal data class Callbacks(
    val onToggleDescriptionExpand: () -> Unit = {},
    val listing: Listing = Listing()
){
    data class Listing(
        val onUnsubscribe: (MailId) -> Unit = {},
        val onRefresh: () -> Unit = {},
        val onLoadMore: () -> Unit = {},
        val onRetryOffset: () -> Unit = {},
    )
}

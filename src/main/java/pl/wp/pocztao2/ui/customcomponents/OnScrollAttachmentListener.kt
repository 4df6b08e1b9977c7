package pl.wp.pocztao2.ui.customcomponents

import android.widget.AbsListView
import pl.wp.pocztao2.ui.fragment.attachments.FragmentAttachments

/**
 * Loads the next page of attachments when the list is scrolled to its end and no page is loading.
 */
class OnScrollAttachmentListener(private val fragment: FragmentAttachments) : AbsListView.OnScrollListener {

    override fun onScrollStateChanged(view: AbsListView?, scrollState: Int) = Unit

    override fun onScroll(view: AbsListView?, firstVisibleItem: Int, visibleItemCount: Int, totalItemCount: Int) {
        if (totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount && fragment.getIdle()) {
            fragment.refreshData(false, false)
        }
    }
}

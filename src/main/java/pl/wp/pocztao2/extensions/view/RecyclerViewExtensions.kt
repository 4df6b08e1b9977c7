/*
 * Reads the visible positions and the item count from a RecyclerView's layout manager, and scrolls
 * to a position. If that position is not loaded yet, the scroll waits for the next adapter insert.
 * The position and scroll helpers act only when the layout manager is a LinearLayoutManager, which
 * includes GridLayoutManager. Otherwise they return NO_POSITION or do nothing.
 */
package pl.wp.pocztao2.extensions.view

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

fun RecyclerView.getFirstVisiblePosition(): Int = (layoutManager as? LinearLayoutManager)?.findFirstVisibleItemPosition() ?: RecyclerView.NO_POSITION

fun RecyclerView.getLastVisiblePosition(): Int = (layoutManager as? LinearLayoutManager)?.findLastVisibleItemPosition() ?: RecyclerView.NO_POSITION

/**
 * Returns 0 when no layout manager is attached.
 */
fun RecyclerView.getItemCount(): Int = layoutManager?.itemCount ?: 0

/**
 * Scrolls at once if itemCount is greater than position; otherwise waits for the next insert.
 */
fun RecyclerView.scrollToPositionWhenDataAvailable(position: Int) {
    (layoutManager as? LinearLayoutManager)?.let { lm ->
        if (lm.itemCount > position) {
            // An offset of 0 aligns the item's start edge with the list's start edge.
            lm.scrollToPositionWithOffset(position, 0)
        } else {
            // For example, position 5 with 5 items waits here, because the loaded indices run only
            // from 0 to 4.
            scrollToPositionAfterDataInsert(position)
        }
    }
}

fun RecyclerView.scrollToPositionAfterDataInsert(position: Int) {
    adapter?.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            // The observer removes itself on the first insert of any size, so it scrolls at most
            // once.
            adapter?.unregisterAdapterDataObserver(this)
            (layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(position, 0)
        }
    })
}

/*
 * Keeps a handle's vertical position proportional to the list's scroll and maps a drag of the
 * handle back to a list position. setViews inflates the layout and finds the bubble and the
 * handle. setRecyclerView attaches the scroll listener. While the handle is pressed, scroll events
 * leave it where the finger put it, so the two directions do not fight.
 */
package pl.wp.pocztao2.ui.customcomponents

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/**
 * A handle beside a list that follows its scroll and scrolls it when dragged; while dragged, the
 * bubble shows the first letter of the contact at the handle.
 */
class RecyclerViewFastScroller @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    private var recyclerView: RecyclerView? = null
    private var bubble: TextView? = null
    private var handle: View? = null

    fun setRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = recyclerView
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // This is the scrollable distance. For a list that fits its view it is 0, and the
                // division below is skipped.
                val range = recyclerView.computeVerticalScrollRange() - recyclerView.computeVerticalScrollExtent()
                if (handle?.isPressed != true && range > 0) {
                    setHandlePosition(recyclerView.computeVerticalScrollOffset().toFloat() / range)
                }
            }
        })
    }

    @SuppressLint("ClickableViewAccessibility")
    fun setViews(layoutId: Int, bubbleId: Int, handleId: Int) {
        LayoutInflater.from(context).inflate(layoutId, this, true)
        bubble = findViewById(bubbleId)
        handle = findViewById<View>(handleId)?.apply {
            setOnTouchListener { view, event -> onHandleTouch(view, event) }
        }
    }

    private fun onHandleTouch(view: View, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                view.isPressed = true
                // This is the finger's distance below this view's top as a clamped fraction of its
                // height; for example, 150 px down a 600 px view gives 0.25.
                val proportion = ((event.rawY - locationOnScreenY()) / height).coerceIn(0f, 1f)
                setHandlePosition(proportion)
                scrollListTo(proportion)
            }
            else -> {
                // Any other action, such as up or cancel, releases the handle and hides the
                // bubble.
                view.isPressed = false
                bubble?.visibility = View.INVISIBLE
            }
        }
        return true
    }

    private fun scrollListTo(proportion: Float) {
        val list = recyclerView ?: return
        val count = list.adapter?.itemCount ?: 0
        if (count == 0) return
        // Maps the fraction to an index; with 101 items, 0.25 gives position 25, and 1.0 gives the
        // last one.
        val position = (proportion * (count - 1)).toInt()
        list.scrollToPosition(position)
        (list.adapter as? MyAdapter)?.let { adapter ->
            bubble?.text = adapter.getBubbleText(position)
            bubble?.visibility = View.VISIBLE
        }
    }

    private fun setHandlePosition(proportion: Float) {
        val handleView = handle ?: return
        // The handle's top moves over the view's height minus the handle's own height, so at 1.0
        // its bottom meets the view's bottom.
        handleView.y = (height - handleView.height) * proportion
        bubble?.let { it.y = (handleView.y - it.height).coerceAtLeast(0f) }
    }

    private fun locationOnScreenY(): Int = IntArray(2).also(::getLocationOnScreen)[1]
}

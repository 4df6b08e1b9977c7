/*
 * Touch callback for Epoxy conversation rows that allows swiping left or right and paints a
 * background view for the row while it moves. On each draw pass, the default child drawing runs
 * first. The left or right background is then measured, laid out to the row's size and drawn at
 * the row's top. A supplied predicate decides at touch time whether swiping is allowed, and a
 * completed swipe is handed to the row's item.
 */
package pl.wp.pocztao2.ui.listing.base

import android.graphics.Canvas
import android.view.View
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyModelTouchCallback
import com.airbnb.epoxy.EpoxyViewHolder
import pl.wp.pocztao2.ui.listing.base.models.conversation.ConversationModel

class SwipeWithBackgroundCallback(
    private val leftSwipeBackground: View,
    private val rightSwipeBackground: View,
    private val isSwipeEnabled: () -> Boolean
) : EpoxyModelTouchCallback<ConversationModel>(null, ConversationModel::class.java) {

    /**
     * Drag directions passed to makeMovementFlags; the default is 0, so rows cannot be dragged
     * until a caller sets this.
     */
    var dragFlags: Int = 0

    override fun onChildDraw(
        c: Canvas,
        recyclerView: RecyclerView,
        viewHolder: EpoxyViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
        val itemView = viewHolder.itemView
        drawSwipeBackground(itemView, dX, c)
    }

    private fun drawSwipeBackground(
        itemView: View,
        dX: Float,
        c: Canvas
    ) {
        // A negative dX means the row is moving left, so the left background is used; zero and
        // positive values use the right one. For example, dX = -40 picks leftSwipeBackground.
        if (dX < 0) {
            drawBackground(itemView, c, leftSwipeBackground)
        } else {
            drawBackground(itemView, c, rightSwipeBackground)
        }
    }

    private fun drawBackground(itemView: View, c: Canvas, background: View) {
        // The background is measured and laid out by hand so that it matches the row's current
        // size exactly. For example, a 1080x200 row gives a 1080x200 background placed at 0,0.
        background.measure(
            View.MeasureSpec.makeMeasureSpec(itemView.width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(itemView.height, View.MeasureSpec.EXACTLY)
        )
        background.layout(0, 0, itemView.width, itemView.height)

        // Saving and restoring the canvas keeps the translation from shifting later drawing. Only
        // the vertical offset is applied, so the background stays at x = 0 while the row slides.
        c.save()
        c.translate(0f, itemView.top.toFloat())
        background.draw(c)
        c.restore()
    }

    /**
     * The predicate is checked on every call, so swiping can be turned on or off without
     * rebuilding the callback.
     */
    override fun isTouchableModel(model: EpoxyModel<*>): Boolean {
        return model is ConversationModel && isSwipeEnabled()
    }

    override fun getMovementFlagsForModel(model: ConversationModel, position: Int): Int {
        // Both horizontal swipe directions are always allowed; drag directions come from
        // dragFlags.
        return ItemTouchHelper.Callback.makeMovementFlags(dragFlags, ItemTouchHelper.RIGHT or ItemTouchHelper.LEFT)
    }

    override fun onSwipeCompleted(
        model: ConversationModel,
        itemView: View,
        position: Int,
        direction: Int
    ) {
        // Passes the completed swipe and its direction to the row's item.
        model.item.onSwipeCompleted(itemView, direction)
    }
}

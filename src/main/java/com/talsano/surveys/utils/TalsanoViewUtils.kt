/*
 * Fits survey views to window insets. Each apply function only registers a listener on the view,
 * so the margins and padding change later, whenever insets are dispatched. On screens that are not
 * tablets the content gets a bottom margin that lifts it above the keyboard. Cards get a top
 * margin below the system bars, and root views get side and bottom padding. Each listener returns
 * the insets it received, unconsumed. The object also finds the CardView around a list item and
 * reports when a keyboard-show animation finishes.
 */
package com.talsano.surveys.utils

import android.view.View
import android.view.ViewGroup
import androidx.cardview.widget.CardView
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsAnimationCompat
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.ChangeBounds
import androidx.transition.Transition
import com.talsano.surveys.R

internal object TalsanoViewUtils {

    /**
     * One ChangeBounds instance is shared by all callers and animates changes in view size and
     * position.
     */
    val boundsTransition: Transition = ChangeBounds()

    fun applyKeyboardBottomMargin(contentWrapper: View, bottomViews: List<View>) {
        // On tablets no keyboard margin is set, because applyInsetsPadding adds the keyboard inset
        // to the padding there instead.
        if (ScreenUtils.isTablet(contentWrapper.resources)) return
        // Setting a listener replaces any listener set earlier on the same view.
        ViewCompat.setOnApplyWindowInsetsListener(contentWrapper,
                BottomMarginKeyboardInsetsListener(contentWrapper, bottomViews))
    }

    fun applyCardInsets(cardView: CardView, isDialog: Boolean) {
        ViewCompat.setOnApplyWindowInsetsListener(cardView) { view, windowInsets ->
            applyInsetsMargins(isDialog, view, windowInsets)
        }
    }

    fun applyRootInsets(rootView: View) {
        ViewCompat.setOnApplyWindowInsetsListener(rootView) { view, windowInsets ->
            applyInsetsPadding(view, windowInsets)
        }
    }

    /**
     * The heights of bottomViews count against the keyboard height when the margin is computed.
     */
    class BottomMarginKeyboardInsetsListener(private val contentWrapper: View,
                                             private val bottomViews: List<View>) : OnApplyWindowInsetsListener {
        override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
            // The margin is recomputed on each dispatch, so it drops back to 0 once the keyboard
            // hides.
            val bottomMargin = computeBottomMargin(insets)

            (contentWrapper.layoutParams as ViewGroup.MarginLayoutParams).apply {
                // Only the bottom margin changes, and reassigning layoutParams requests a new
                // layout.
                setMargins(leftMargin, topMargin, rightMargin, bottomMargin)
                contentWrapper.layoutParams = this
            }
            return insets
        }

        // Part of the keyboard height that the bottom views do not already cover.
        fun computeBottomMargin(windowInsets: WindowInsetsCompat): Int {
            val imeBottom = windowInsets.getInsets(WindowInsetsCompat.Type.ime()).bottom
            // No keyboard inset means the keyboard is hidden, so no margin is needed.
            if (imeBottom == 0) return 0

            val navBottom = windowInsets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
            // Example: an ime bottom of 900 and a navigation bar of 120 give a keyboard of 780;
            // bottom views of 200 and 100 leave a margin of 480.
            val keyboardHeight = imeBottom - navBottom
            // Uses the current measured heights, which are 0 before the first layout.
            val viewsHeight = bottomViews.sumOf { it.height }
            return if (viewsHeight >= keyboardHeight) 0 else keyboardHeight - viewsHeight
        }
    }

    /**
     * The top margin becomes the combined keyboard, status and navigation top inset, plus
     * dialog_top_margin for dialogs. For example, 63 plus 24 gives 87. The other margins are kept.
     */
    fun applyInsetsMargins(isDialog: Boolean, view: View, windowInsets: WindowInsetsCompat): WindowInsetsCompat {
        val insets = windowInsets.getInsets(WindowInsetsCompat.Type.ime() or WindowInsetsCompat.Type.statusBars() or WindowInsetsCompat.Type.navigationBars())
        val mlp = view.layoutParams as ViewGroup.MarginLayoutParams
        val margin = if (isDialog) view.resources.getDimensionPixelSize(R.dimen.dialog_top_margin) else 0
        mlp.setMargins(mlp.leftMargin, insets.top + margin, mlp.rightMargin, mlp.bottomMargin)
        view.layoutParams = mlp
        return windowInsets
    }

    fun applyInsetsPadding(view: View, windowInsets: WindowInsetsCompat): WindowInsetsCompat {
        // The keyboard inset counts only on tablets, where no bottom-margin listener is installed.
        val type = if (ScreenUtils.isTablet(view.resources)) {
            WindowInsetsCompat.Type.ime() or WindowInsetsCompat.Type.statusBars() or WindowInsetsCompat.Type.navigationBars()
        } else {
            WindowInsetsCompat.Type.statusBars() or WindowInsetsCompat.Type.navigationBars()
        }
        val insets = windowInsets.getInsets(type)
        val padding = view.resources.getDimensionPixelSize(R.dimen.content_horizontal_padding)
        // Left and right padding are the side insets plus content_horizontal_padding. The top
        // padding is kept, and the bottom padding becomes the bottom inset alone.
        view.setPadding(insets.left + padding, view.paddingTop, insets.right + padding, insets.bottom)
        return windowInsets
    }

    /**
     * Climbs from the item view to the first CardView parent. It returns null when the item has no
     * parent. If no card is found, it returns the topmost parent when that is a ViewGroup, and
     * null otherwise.
     */
    fun findCardParent(holder: RecyclerView.ViewHolder): ViewGroup? {
        var parent = holder.itemView.parent ?: return null
        while (parent !is CardView) {
            parent = parent.parent ?: return parent as? ViewGroup
        }
        return parent as ViewGroup
    }

    fun observeShowKeyboardAnimationEnd(rootView: View, onAnimationEnd: () -> Unit) {
        ViewCompat.setWindowInsetsAnimationCallback(rootView,
                object : WindowInsetsAnimationCompat.Callback(WindowInsetsAnimationCompat.Callback.DISPATCH_MODE_STOP) {
                    override fun onProgress(insets: WindowInsetsCompat,
                                            runningAnimations: MutableList<WindowInsetsAnimationCompat>): WindowInsetsCompat =
                            insets

                    // Notifies only when the keyboard ends up shown.
                    override fun onEnd(animation: WindowInsetsAnimationCompat) {
                        // Missing root insets count as the keyboard not being visible.
                        val imeVisible = ViewCompat.getRootWindowInsets(rootView)
                                ?.isVisible(WindowInsetsCompat.Type.ime()) == true
                        if (imeVisible) onAnimationEnd()
                    }
                })
    }
}

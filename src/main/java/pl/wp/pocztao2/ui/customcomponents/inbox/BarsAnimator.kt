package pl.wp.pocztao2.ui.customcomponents.inbox

import android.view.View

/**
 * Slides the toolbar up and the bottom bar with the buttons down while the listing scrolls down,
 * and back while it scrolls up. Progress 0 shows the bars whole, 1 hides them.
 */
class BarsAnimator(
    private val toolbar: View?,
    private val bottomContainer: View?,
    private val fabContainer: View?,
) {
    private var scrollOffset = 0f

    fun show() = animateTo(0f)

    fun hide() = animateTo(1f)

    fun setScrollOffset(scrollOffset: Float) {
        this.scrollOffset = scrollOffset
    }

    /**
     * Compares the new offset with the last one recorded by setScrollOffset.
     */
    fun updateOnScroll(scrollOffset: Float) {
        when {
            scrollOffset > this.scrollOffset -> hide()
            scrollOffset < this.scrollOffset -> show()
        }
    }

    fun setProgress(progress: Float) {
        toolbar?.translationY = -(toolbar?.height ?: 0) * progress
        bottomContainer?.translationY = (bottomContainer?.height ?: 0) * progress
        fabContainer?.translationY = (bottomContainer?.height ?: fabContainer?.height ?: 0) * progress
    }

    private fun animateTo(progress: Float) {
        toolbar?.animate()?.translationY(-(toolbar.height) * progress)
        bottomContainer?.animate()?.translationY(bottomContainer.height * progress)
        fabContainer?.animate()?.translationY((bottomContainer?.height ?: fabContainer.height) * progress)
    }
}

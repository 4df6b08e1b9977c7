package pl.wp.pocztao2.ui.customcomponents.epoxy

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import com.airbnb.epoxy.Carousel

class NestedCarousel @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : Carousel(context, attrs, defStyleAttr) {
  var parentInterceptAllowed = false

  // While the carousel can still scroll, the parent may only intercept when explicitly allowed
  override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
    if (canScrollEitherDirection()) {
      // Ancestors are blocked from intercepting unless parentInterceptAllowed is true. A carousel
      // with nothing to scroll leaves the parent's own choice untouched.
      parent.requestDisallowInterceptTouchEvent(!parentInterceptAllowed)
    }
    return super.onInterceptTouchEvent(event)
  }

  private val backwardDirection = -1
  private val forwardDirection = 1

  private fun canScrollEitherDirection() =
      canScrollHorizontally(backwardDirection) or canScrollHorizontally(forwardDirection)

  /**
   * A highlight card fills the row; attachments keep the width of their own layout.
   */
  fun setHasHighlights(hasHighlights: Boolean) {
    setNumViewsToShowOnScreen(if (hasHighlights) 1f else 0f)
  }

  /**
   * Returning null turns snapping off, so scrolling stops wherever the fling ends.
   */
  override fun getSnapHelperFactory(): Carousel.SnapHelperFactory? = null
}

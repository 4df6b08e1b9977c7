package pl.wp.pocztao2.ui.customcomponents.navigationcomponent

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

/**
 * The bar of actions at the bottom of a screen: inflates its layout, then lets the subclass find
 * its views and set their click listeners.
 */
abstract class BaseNavigationComponent : FrameLayout {

    constructor(context: Context) : super(context) {
        inflateComponent()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        inflateComponent()
    }

    abstract fun getComponentLayoutId(): Int

    abstract fun setupViews(view: View)

    abstract fun setupOnClickListeners(view: View)

    /**
     * Hides the bar.
     */
    fun close(context: Context) {
        visibility = View.GONE
    }

    /**
     * Shows the given view in place of the bar's content; null leaves the bar empty.
     */
    fun setComponent(component: View?) {
        removeAllViews()
        component?.let { addView(it) }
    }

    private fun inflateComponent() {
        val view = LayoutInflater.from(context).inflate(getComponentLayoutId(), this, true)
        setupViews(view)
        setupOnClickListeners(view)
    }
}

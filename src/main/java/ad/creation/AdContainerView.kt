/*
 * A FrameLayout base class that also serves as a coroutine scope, whose context comes from a
 * MainScope it creates. setView swaps the shown ad view for a new one.
 */
package ad.creation

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope

// Renders a given view within its bounds.
abstract class AdContainerView(
	context: Context,
	attributeSet: AttributeSet?
) : FrameLayout(context, attributeSet),
	CoroutineScope {
	
	private val scope = MainScope()
	
	/**
	 * Removing the children first makes the new view the only child, and addView then requests the
	 * layout for both steps.
	 */
	internal fun setView(view: View) {
		removeAllViewsInLayout()
		addView(view)
	}
	
	fun clearViews() {
		removeAllViewsInLayout()
	}
	
	override val coroutineContext: CoroutineContext
		get() = scope.coroutineContext
}

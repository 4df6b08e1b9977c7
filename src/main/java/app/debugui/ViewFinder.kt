/*
 * Looks up a view by id in the activity on each call, returning null when no view has that id.
 */
package app.debugui

import android.app.Activity
import android.view.View

internal class ViewFinder(
    private val activity: Activity,
    private val id: Int
) : Function0<View?> {
    override fun invoke(): View? = activity.findViewById(id)
}

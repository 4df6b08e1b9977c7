/*
 * Builds the conversation screen's bottom bar from its layout and sends each of its three buttons
 * to the matching controller action.
 */
package pl.wp.pocztao2.ui.customcomponents.navigationcomponent.messages

import android.content.Context
import android.view.View
import pl.wp.pocztao2.R
import pl.wp.pocztao2.ui.customcomponents.navigationcomponent.BaseNavigationComponent

/**
 * The bottom bar of the conversation screen: delete, move and forward.
 */
class NavigationMessageListNormal(
    context: Context,
    private val controller: NavigationMessageListNormalController,
) : BaseNavigationComponent(context) {

    override fun getComponentLayoutId(): Int = R.layout.navigation_message_list_normal

    /**
     * Nothing to prepare, since the buttons need only click listeners.
     */
    override fun setupViews(view: View) {}

    /**
     * Runs from the base constructor before controller is assigned; the lambdas read controller
     * only when tapped, and by then it is set.
     */
    override fun setupOnClickListeners(view: View) {
        view.findViewById<View>(R.id.navigation_message_list_delete).setOnClickListener { controller.delete() }
        view.findViewById<View>(R.id.navigation_message_list_move).setOnClickListener { controller.move() }
        view.findViewById<View>(R.id.navigation_message_list_forward).setOnClickListener { controller.forward() }
    }
}

/*
 * Builds the opinion screen's bottom bar and sends a tap on its send button to the controller,
 * together with the hosting activity.
 */
package pl.wp.pocztao2.ui.customcomponents.navigationcomponent.settings

import android.app.Activity
import android.view.View
import pl.wp.pocztao2.R
import pl.wp.pocztao2.ui.customcomponents.navigationcomponent.BaseNavigationComponent

/**
 * The bottom bar of the opinion screen: its send button.
 */
class NavigationSendOpinionBasic(
    private val activity: Activity,
    private val controller: NavigationSendOpinionBasicController,
) : BaseNavigationComponent(activity) {

    override fun getComponentLayoutId(): Int = R.layout.navigation_send_opinion_basic

    override fun setupViews(view: View) {}

    override fun setupOnClickListeners(view: View) {
        // Runs from the base constructor before activity and controller are assigned; the lambda
        // reads them only at tap time.
        view.findViewById<View>(R.id.navigation_send_opinion_send).setOnClickListener { controller.send(activity) }
    }
}

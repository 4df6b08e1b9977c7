/*
 * Configures the activity's shared custom toolbar for a fragment's screen. It makes the toolbar
 * the support action bar and shows the title in a separate text view. It hides the filter and
 * spinner views and sends the navigation button to the activity's back handling. Nothing is
 * configured if the host is not an AppCompatActivity or has no custom_toolbar.
 */
package pl.wp.pocztao2.ui.utils

import android.view.View
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import javax.inject.Inject
import pl.wp.pocztao2.R
import pl.wp.pocztao2.extensions.view.hide
import pl.wp.pocztao2.extensions.view.show
import pl.wp.pocztao2.utils.view.dpToPx

class SetupMainToolbar @Inject constructor() {

    /**
     * Inset in dp, converted to pixels with the fragment's context only when no navigation icon is
     * given.
     */
    private val contentInset = 16

    /**
     * Every fragment currently falls to the else branch, so it gets the default showHome false and
     * enableBackAction true.
     */
    @Suppress("UseIfInsteadOfWhen")
    fun setup(
        fragment: Fragment,
        @DrawableRes navigationIcon: Int?,
        @StringRes title: Int
    ) = when (fragment) {
        else -> applyToolbar(fragment, navigationIcon, title)
    }

    fun applyToolbar(
        fragment: Fragment,
        @DrawableRes navigationIcon: Int?,
        @StringRes title: Int,
        showHome: Boolean = false,
        enableBackAction: Boolean = true,
    ) {
        // Lets the fragment's own menu items be added to the action bar set up below.
        fragment.setHasOptionsMenu(true)
        fragment.activity?.findViewById<View>(R.id.toolbar_filters)?.hide()
        (fragment.activity as? AppCompatActivity)?.let { activity ->
            activity.findViewById<Toolbar?>(R.id.custom_toolbar)?.let { toolbar ->
                activity.setSupportActionBar(toolbar)
                // The built-in title is turned off because the toolbar_title text view shows it
                // instead. The up arrow follows enableBackAction.
                activity.supportActionBar?.apply {
                    setDisplayShowTitleEnabled(false)
                    setDisplayHomeAsUpEnabled(enableBackAction)
                    setDisplayShowHomeEnabled(showHome)
                }

                // Throws if the activity layout has no toolbar_title, unlike the toolbar and
                // filter lookups, which skip silently.
                activity.findViewById<TextView>(R.id.toolbar_title)!!.apply {
                    show()
                    setText(title)
                }

                activity.findViewById<View>(R.id.toolbar_spinner).hide()

                // Without an icon, both start and end insets are set so the title keeps a margin
                // from the edges. With an icon, the insets stay as they are.
                if (navigationIcon != null) {
                    toolbar.setNavigationIcon(navigationIcon)
                } else {
                    val inset = contentInset.dpToPx(fragment.requireContext())
                    toolbar.setContentInsetsRelative(inset, inset)
                }
                // With enableBackAction false, no listener is set here.
                if (enableBackAction) {
                    toolbar.setNavigationOnClickListener { view ->
                        navigateBack(activity, view)
                    }
                }
            }
        }
    }

    companion object {

        /**
         * The clicked view is ignored; back handling is left to the activity.
         */
        private fun navigateBack(activity: AppCompatActivity, view: View) {
            activity.onBackPressed()
        }
    }
}

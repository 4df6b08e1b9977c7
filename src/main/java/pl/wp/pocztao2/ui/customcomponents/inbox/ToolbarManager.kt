/*
 * Connects a listing fragment to the toolbar of its hosting activity. setup makes the toolbar the
 * action bar, hides its title and shows the folder field, and setCurrentFolder remembers a folder
 * and passes it to that field. reset runs setup again and passes the remembered folder again, so
 * the field shows the last folder after the toolbar is set up anew.
 */
package pl.wp.pocztao2.ui.customcomponents.inbox

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import pl.wp.domain.data.model.listing.TypedFolderId
import pl.wp.pocztao2.R
import pl.wp.pocztao2.ui.customcomponents.spinner.DialogSpinner

/**
 * The listing's use of the activity's toolbar, when the activity has one: the toolbar is the
 * action bar and its folder field names the folder that is open.
 */
class ToolbarManager @AssistedInject constructor(
    @Assisted private val fragment: Fragment,
) {
    private var currentFolderId: TypedFolderId? = null

    @AssistedFactory
    interface Factory {
        fun create(fragment: Fragment): ToolbarManager
    }

    fun getToolbar(): Toolbar? = fragment.activity?.findViewById(R.id.custom_toolbar)

    fun setup() {
        // Without an AppCompat activity, or without the toolbar in it, setup does nothing.
        val activity = fragment.activity as? AppCompatActivity ?: return
        val toolbar = getToolbar() ?: return
        activity.setSupportActionBar(toolbar)
        activity.supportActionBar?.setDisplayShowTitleEnabled(false)
        activity.findViewById<View>(R.id.toolbar_title)?.visibility = View.GONE
        activity.findViewById<View>(R.id.toolbar_spinner)?.visibility = View.VISIBLE
    }

    fun setCurrentFolder(folderId: TypedFolderId) {
        currentFolderId = folderId
        fragment.activity?.findViewById<DialogSpinner>(R.id.toolbar_spinner)?.setCurrentFolder(folderId)
    }

    fun reset() {
        setup()
        // Nothing is passed when no folder has been set yet.
        currentFolderId?.let(::setCurrentFolder)
    }

    fun clearNavigation() {
        getToolbar()?.navigationIcon = null
    }
}

/*
 * Edit-mode toolbar for the inbox that acts on the items selected in FragmentMainInbox. A button
 * click does nothing but show a toast while offline. Otherwise it either calls the matching
 * listener method directly or opens a mass-action dialog when the selection is large or holds
 * segregators. The secondary constructor assigns listener and fragment before toggling button
 * visibility, because updateReadUnreadMenu reads the fragment's selection.
 */
package pl.wp.pocztao2.ui.customcomponents.navigationcomponent.inbox

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import pl.wp.pocztao2.ApplicationPoczta
import pl.wp.pocztao2.R
import pl.wp.pocztao2.data.model.pojo.IListingObject
import pl.wp.pocztao2.extensions.view.hide
import pl.wp.pocztao2.extensions.view.show
import pl.wp.pocztao2.ui.customcomponents.navigationcomponent.BaseNavigationComponent
import pl.wp.pocztao2.ui.fragment.FragmentMainInbox
import pl.wp.pocztao2.ui.fragment.dialogs.DialogMassActions
import pl.wp.pocztao2.utils.UtilsUI

class NavigationInboxEdit : BaseNavigationComponent {

    constructor(
        context: Context,
        attrs: AttributeSet,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr)

    /**
     * A selection of more than this many items routes a click to openMassActionDialog, e.g. 21
     * items even with no segregators.
     */
    private val MAX_ITEMS = 20

    private lateinit var listener: NavigationInboxEditListener
    private lateinit var fragmentMainInbox: FragmentMainInbox

    constructor(
        context: Context,
        label: Int,
        listener: NavigationInboxEditListener,
        fragmentMainInbox: FragmentMainInbox
    ) : super(context) {

        this.listener = listener
        this.fragmentMainInbox = fragmentMainInbox

        updateSpamMenu(label)
        updateReadUnreadMenu()
    }

    override fun setupViews(view: View) {}

    override fun setupOnClickListeners(view: View) {
        setClickListeners(view) { clickedView ->
            if (!ApplicationPoczta.isOnline()) {
                UtilsUI.showToast(R.string.no_connection)
                return@setClickListeners
            }

            // Read and unread clicks yield an empty list here, so for those buttons segregators
            // alone never force the dialog.
            val selectedSegregators = fragmentMainInbox.getSelectedItems()
                .filter { it.isSegregator && isNotReadOrUnreadButton(clickedView) }
            // Plain items are counted for the dialog whichever button was clicked.
            val correspondendesCount = fragmentMainInbox.getSelectedItems().count { !it.isSegregator }

            when (mustShowDialog(selectedSegregators)) {
                false -> onMenuItemClick(clickedView)
                true -> {
                    openMassActionDialog(clickedView, selectedSegregators, correspondendesCount)
                }
            }
        }
    }

    private fun isNotReadOrUnreadButton(clickedView: View): Boolean {
        return !(clickedView.id == R.id.activity_main_menu_read || clickedView.id == R.id.activity_main_menu_unread)
    }

    private fun mustShowDialog(selectedSegregators: List<IListingObject>) : Boolean {
        // Example: deleting 3 items, one of them a segregator, opens the dialog; 3 plain items
        // call the listener directly.
        return fragmentMainInbox.getSelectedItems().size > MAX_ITEMS || selectedSegregators.isNotEmpty()
    }

    private fun setClickListeners(view: View, listener: OnClickListener) {
        val listOfButtons =
            listOf(
                2131230827,
                2131230821,
                2131230823,
                R.id.activity_main_menu_unread,
                R.id.activity_main_menu_read,
                R.id.activity_main_menu_spam,
                R.id.activity_main_menu_unspam
            )

        listOfButtons.forEach {
            // Buttons missing from the inflated layout are skipped by the null-safe call.
            view.findViewById<View?>(it)?.setOnClickListener(listener)
        }
    }

    private fun openMassActionDialog(
        it: View,
        selectedSegregators: List<IListingObject>,
        correspondendesCount: Int
    ) {
        // The dialog receives the clicked button's ID, which selects its action, together with the
        // segregators and the plain-item count.
        when (it.id) {
            2131230821, R.id.activity_main_menu_read, R.id.activity_main_menu_spam, 2131230827,
            R.id.activity_main_menu_unread -> {
                DialogMassActions.createMassActionsDialog(
                    context,
                    listener,
                    it.id,
                    selectedSegregators,
                    correspondendesCount
                ).show()
            }
        }
    }

    fun updateReadUnreadMenu() {
        val llRead: LinearLayout = findViewById(R.id.activity_main_menu_read)
        val llUnread: LinearLayout = findViewById(R.id.activity_main_menu_unread)

        val selectedItems = fragmentMainInbox.getSelectedItems()
        if (selectedItems.isNotEmpty()) {
            // Visibility follows only the first selected item: if it is unread, Read is shown and
            // Unread hidden, and the reverse otherwise; with no selection nothing changes.
            if (fragmentMainInbox.getSelectedItems().first().isUnread) {
                show(llRead)
                hide(llUnread)
            } else {
                hide(llRead)
                show(llUnread)
            }
        }
    }

    fun updateSpamMenu(folderId: Int) {
        // Only for label 5 is unspam shown and spam hidden; any other value leaves both as they
        // are.
        if (folderId == 5) {
            val llNotSpam: LinearLayout = findViewById(R.id.activity_main_menu_unspam)
            val llSpam: LinearLayout = findViewById(R.id.activity_main_menu_spam)
            show(llNotSpam)
            hide(llSpam)
        }
    }

    private fun onMenuItemClick(it: View) {
        when (it.id) {
            2131230821 -> listener.onDelete()
            // Move also closes this component and clears it after notifying the listener.
            2131230823 -> {
                listener.onMove()
                close(context)
                setComponent(null)
            }
            R.id.activity_main_menu_read -> listener.onMarkAsRead()
            R.id.activity_main_menu_unread -> listener.onMarkAsUnread()
            R.id.activity_main_menu_spam -> listener.onSpam()
            R.id.activity_main_menu_unspam -> listener.onNotSpam()
            2131230827 -> listener.onMoveToTrash()
        }
    }

    override fun getComponentLayoutId(): Int = R.layout.navigation_inbox_edit

    /**
     * Callbacks for each toolbar action; the base interface holds the folder-changing ones.
     */
    interface NavigationInboxEditListener : NavigationInboxChangeFolderListenr {
        fun onMove()
        fun onMarkAsRead()
        fun onMarkAsUnread()
    }

    interface NavigationInboxChangeFolderListenr {
        fun onDelete()
        fun onMoveToTrash()
        fun onNotSpam()
        fun onSpam()
    }
}

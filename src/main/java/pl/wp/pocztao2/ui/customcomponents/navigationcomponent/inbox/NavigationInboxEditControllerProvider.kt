/*
 * Holds the delete-dialog creators and event manager that are shared by every controller it
 * builds, so callers pass only the per-screen label and fragment. Each create call returns a new
 * NavigationInboxEditController.
 */
package pl.wp.pocztao2.ui.customcomponents.navigationcomponent.inbox

import pl.wp.pocztao2.commons.eventmanager.IEventManager
import pl.wp.pocztao2.ui.customcomponents.conversations.ConfirmPermanentDeleteDialogCreator
import pl.wp.pocztao2.ui.customcomponents.conversations.PermanentDeleteDialogCallbackCreator
import pl.wp.pocztao2.ui.fragment.FragmentMainInbox

class NavigationInboxEditControllerProvider(
        private val deleteDialogCreator: ConfirmPermanentDeleteDialogCreator,
        private val deleteDialogCallbackCreator: PermanentDeleteDialogCallbackCreator,
        private val eventManager: IEventManager
) {
    /**
     * Argument order matches the controller's constructor: label and fragment first, then the
     * shared collaborators.
     */
    fun create(label: Int,
               fragmentMainInbox: FragmentMainInbox)
                = NavigationInboxEditController(label,
                    fragmentMainInbox,
                        deleteDialogCreator,
                        deleteDialogCallbackCreator,
                        eventManager)

}

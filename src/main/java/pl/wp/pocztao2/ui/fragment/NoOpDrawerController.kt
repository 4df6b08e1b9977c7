package pl.wp.pocztao2.ui.fragment

import pl.wp.ui_shared.commons.DrawerController

/**
 * Implementacja DrawerController, ktora nic nie robi.
 */
class NoOpDrawerController : DrawerController {
    /**
     * Returns at once, so callers resume immediately and the drawer does not change.
     */
    override suspend fun openDrawer() {
    }
}

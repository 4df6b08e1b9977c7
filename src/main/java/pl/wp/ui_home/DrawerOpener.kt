/*
 * Suspending callable that opens the drawer through the given DrawerController.
 */
package pl.wp.ui_home

import pl.wp.ui_shared.commons.DrawerController

internal class DrawerOpener(private val drawerController: DrawerController) {

    suspend operator fun invoke() {
        drawerController.openDrawer()
    }
}

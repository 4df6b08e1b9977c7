/*
 * A single suspending call opens the drawer, so callers need a coroutine.
 */
package pl.wp.ui_shared.commons

interface DrawerController {
    suspend fun openDrawer()
}

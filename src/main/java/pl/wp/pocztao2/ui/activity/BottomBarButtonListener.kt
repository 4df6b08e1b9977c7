/*
 * Callback invoked with the chosen Config.EnumMenu value.
 */
package pl.wp.pocztao2.ui.activity

import pl.wp.pocztao2.config.Config

interface BottomBarButtonListener {
    fun onMenuSelected(which: Config.EnumMenu)
}

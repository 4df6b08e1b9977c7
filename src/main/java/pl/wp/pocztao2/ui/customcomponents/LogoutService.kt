/*
 * An injectable wrapper that passes logout errors to UtilsUI, for use outside a screen, in an
 * activity or in a fragment.
 */
package pl.wp.pocztao2.ui.customcomponents

import android.app.Activity
import androidx.fragment.app.Fragment
import javax.inject.Inject
import pl.wp.pocztao2.utils.UtilsUI

class LogoutService @Inject constructor(
) {

    fun handleLogoutError(throwable: Throwable) {
        UtilsUI.handleLogoutThenReturn(throwable, false)
    }

    fun handleLogoutErrorInActivity(throwable: Throwable, activity: Activity) {
        UtilsUI.handleLogoutInActivityThenReturn(throwable, activity, false)
    }

    fun handleLogoutErrorInFragment(throwable: Throwable, fragment: Fragment) {
        UtilsUI.handleLogoutInFragmentThenReturn(throwable, fragment, false)
    }

    /**
     * Only this method passes true as the last argument, where the other fragment method passes
     * false.
     */
    fun forceLogoutInFragment(throwable: Throwable, fragment: Fragment) {
        UtilsUI.handleLogoutInFragmentThenReturn(throwable, fragment, true)
    }
}

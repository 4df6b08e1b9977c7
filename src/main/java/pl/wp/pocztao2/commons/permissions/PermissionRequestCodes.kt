/*
 * Accepts permission request codes from 21 to 29 inclusive.
 */
package pl.wp.pocztao2.commons.permissions

object PermissionRequestCodes {

    @JvmStatic
    fun isValidRequestCode(requestCode: Int) =
        requestCode in 21..29
}

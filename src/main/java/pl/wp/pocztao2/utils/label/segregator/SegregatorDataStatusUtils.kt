/*
 * Treats any status except "off", in any letter case, as on.
 */
package pl.wp.pocztao2.utils.label.segregator

class SegregatorDataStatusUtils {

    private val statusOff = "off"

    fun isStatusOn(status: String): Boolean {
        return !status.equals(statusOff, true)
    }
}

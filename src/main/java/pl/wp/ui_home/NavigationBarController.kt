/*
 * Contract for hiding, showing or partially hiding the navigation bar.
 */
package pl.wp.ui_home

interface NavigationBarController {
    fun setHiddenPart(hiddenPart: Float)
    fun hide()
    fun show()
}

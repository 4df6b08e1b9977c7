/*
 * Holds one AppButtonColors for each button state: enabled, clicked or disabled.
 */
package pl.wp.ui_shared.theme

data class StatefulAppButtonColors(
    val enabled: AppButtonColors,
    val clicked: AppButtonColors,
    val disabled: AppButtonColors,
)

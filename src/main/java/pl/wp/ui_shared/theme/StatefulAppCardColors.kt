/*
 * Holds one AppCardColors for each card state: enabled, clicked or selected.
 */
package pl.wp.ui_shared.theme

data class StatefulAppCardColors(
    val enabled: AppCardColors,
    val clicked: AppCardColors,
    val selected: AppCardColors,
)

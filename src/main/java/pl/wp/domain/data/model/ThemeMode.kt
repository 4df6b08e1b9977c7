/*
 * Lists the three theme modes the user can choose between.
 */
package pl.wp.domain.data.model

enum class ThemeMode {
    LIGHT,
    DARK,
    AUTO,
}

/*
 * Holds the top bar height as one 56 dp constant.
 */
package pl.wp.ui_shared.components.top_bar

import androidx.compose.ui.unit.dp

val topBarHeight = 56.dp

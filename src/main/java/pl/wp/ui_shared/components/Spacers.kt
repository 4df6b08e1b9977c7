/*
 * Fixed-size square spacers on a scale from 2 to 40 dp. Size sets both width and height, so each
 * one pads the same way in a row or a column.
 */
package pl.wp.ui_shared.components

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun Spacer2() {
    Spacer(Modifier.size(2.dp))
}

@Composable
fun Spacer4() {
    Spacer(Modifier.size(4.dp))
}

@Composable
fun Spacer6() {
    Spacer(Modifier.size(6.dp))
}

@Composable
fun Spacer8() {
    Spacer(Modifier.size(8.dp))
}

@Composable
fun Spacer10() {
    Spacer(Modifier.size(10.dp))
}

@Composable
fun Spacer12() {
    Spacer(Modifier.size(12.dp))
}

@Composable
fun Spacer16() {
    Spacer(Modifier.size(16.dp))
}

@Composable
fun Spacer20() {
    Spacer(Modifier.size(20.dp))
}

@Composable
fun Spacer24() {
    Spacer(Modifier.size(24.dp))
}

@Composable
fun Spacer32() {
    Spacer(Modifier.size(32.dp))
}

/**
 * Largest on the scale; from 24 dp upward the steps grow to 8 dp.
 */
@Composable
fun Spacer40() {
    Spacer(Modifier.size(40.dp))
}

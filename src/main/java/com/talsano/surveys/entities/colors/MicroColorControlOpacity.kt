package com.talsano.surveys.entities.colors

/**
 * Opacity (0..1) that a control draws the answer colour with.
 */
enum class MicroColorControlOpacity(val opacityValue: Float) {
    DatePickerOverlay(0.1f),
    SelectedItem(0.2f)
}

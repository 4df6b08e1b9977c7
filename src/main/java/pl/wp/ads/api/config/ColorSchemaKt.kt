@file:JvmName("ColorSchemaKt")

package pl.wp.ads.api.config

import app.model.ColorSchema2

/**
 * The when is an expression, so every ColorSchema value needs a branch here.
 */
internal fun ColorSchema.toSdkColorSchema() = when (this) {
    ColorSchema.Light -> ColorSchema2.Light
    ColorSchema.Dark -> ColorSchema2.Dark
    ColorSchema.Auto -> ColorSchema2.Auto
}

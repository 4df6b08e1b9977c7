/*
 * Maps each public ColorSchema value one-to-one onto the SDK's enum: Light to ALWAYS_LIGHT, Dark
 * to ALWAYS_DARK, Auto to AUTO.
 */
@file:JvmName("ColorSchemaKt")

package pl.wp.ads.api.config

import app.model.ColorSchema as SdkColorSchema

internal fun ColorSchema.toSdkColorSchema() = when (this) {
    ColorSchema.Light -> SdkColorSchema.ALWAYS_LIGHT
    ColorSchema.Dark -> SdkColorSchema.ALWAYS_DARK
    ColorSchema.Auto -> SdkColorSchema.AUTO
}

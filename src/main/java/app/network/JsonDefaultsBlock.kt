package app.network

import kotlinx.serialization.json.JsonBuilder

/**
 * Settings of the Json that decodes server answers (ConfiguredJsonHolder): fields the models
 * don't name are skipped, and a missing or null field takes the model's default.
 */
object JsonDefaultsBlock : (JsonBuilder) -> Unit {
    override fun invoke(builder: JsonBuilder) {
        builder.ignoreUnknownKeys = true
        builder.coerceInputValues = true
        builder.explicitNulls = false
    }
}

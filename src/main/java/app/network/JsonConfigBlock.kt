package app.network

import kotlinx.serialization.json.JsonBuilder

/**
 * Settings of the Json that encodes requests (JsonHolder): absent values are left out.
 */
object JsonConfigBlock : (JsonBuilder) -> Unit {
    override fun invoke(builder: JsonBuilder) {
        builder.explicitNulls = false
    }
}

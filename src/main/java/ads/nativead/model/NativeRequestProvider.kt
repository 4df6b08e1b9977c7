/*
 * Builds the "native" imp entry of a bid request: a map holding the version and the asset request
 * as a JSON string from the configured Json instance. The request wraps a NativeStructure built
 * from the params' asset items in NativeRequestStructure, so the string has a top-level "native"
 * object.
 */
package ads.nativead.model

import ad.bidrequest.ImpObject
import ad.provider.DependencySupplier
import app.network.ConfiguredJsonHolder
import app.network.JsonMapper
import kotlinx.serialization.json.JsonElement

internal class NativeRequestProvider(
    val params: NativeParams,
    val encodeToJsonString: ConfiguredJsonHolder,
) : DependencySupplier {
    override fun invoke(): ImpObject =
        ImpObject(
            key = "native",
            body =
                buildMap {
                    // The version is sent as the string "1.2", next to the encoded request and not
                    // inside it.
                    put("ver", "1.2")
                    put(
                        "request",
                        encodeToJsonString.json.run {
                            NativeRequestStructure(NativeStructure(params.nativeAssetCollection.items)).run {
                                // Maps are written as a plain JSON object, anything else with its own serializer
                                when (val request: Any = this) {
                                    is Map<*, *> -> encodeToString(JsonElement.serializer(), JsonMapper.toJsonObject(request))
                                    else -> encodeToString(NativeRequestStructure.serializer(), this)
                                }
                            }
                        },
                    )
                },
        )
}

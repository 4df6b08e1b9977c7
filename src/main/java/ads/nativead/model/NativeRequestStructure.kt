/*
 * Serializable wrapper that nests NativeStructure under a single "native" key when encoded.
 */
package ads.nativead.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("pl.wp.ads.nativead.NativeRequestStructure")
data class NativeRequestStructure(val native: NativeStructure)

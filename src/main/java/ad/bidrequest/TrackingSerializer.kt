/*
 * Serializer mapping TrackingMaps to and from a structure with three optional elements, gam, adex
 * and noAd. Each element is a nullable map from string keys to lists of strings. Decoding starts
 * every field as null and fills only the fields that appear, in either sequential or indexed mode,
 * so absent keys end up null and no presence mask is kept. Encoding writes a field only when it is
 * non-null or when the format asks for default values. childSerializers reports nullable versions
 * of the three TrackingMaps serializers.
 */
package ad.bidrequest

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object TrackingSerializer : GeneratedSerializer<TrackingMaps> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "pl.wp.ads.bidrequest.ResponseStructure.Tracking",
            this,
            3
        ).apply {
            // The true flags mark every element optional, so missing keys are accepted and
            // deserialize has no missing-field check.
            addElement("gam", true)
            addElement("adex", true)
            addElement("noAd", true)
        }

    override fun deserialize(decoder: Decoder): TrackingMaps {
        val local = descriptor
        val dec = decoder.beginStructure(local)
        val elements = TrackingMaps.childSerializers
        var gam: Map<String, List<String>>? = null
        var adex: Map<String, List<String>>? = null
        var noAd: Map<String, List<String>>? = null
        // In sequential mode all three fields are read in declared order with no previous value.
        if (dec.decodeSequentially()) {
            gam = dec.decodeNullableSerializableElement(local, 0, elements[0], null)
            adex = dec.decodeNullableSerializableElement(local, 1, elements[1], null)
            noAd = dec.decodeNullableSerializableElement(local, 2, elements[2], null)
        } else {
            loop@ while (true) {
                // Indices follow the addElement order: 0 is gam, 1 is adex and 2 is noAd.
                val i = dec.decodeElementIndex(local)
                when (i) {
                    0 -> gam = dec.decodeNullableSerializableElement(
                        descriptor = local,
                        index = 0,
                        deserializer = elements[0],
                        previousValue = gam
                    )

                    1 -> adex = dec.decodeNullableSerializableElement(
                        descriptor = local,
                        index = 1,
                        deserializer = elements[1],
                        previousValue = adex
                    )

                    2 -> noAd = dec.decodeNullableSerializableElement(
                        descriptor = local,
                        index = 2,
                        deserializer = elements[2],
                        previousValue = noAd
                    )

                    // Only indices 0 to 2 exist in the descriptor, so any other index ends
                    // decoding with an error.
                    CompositeDecoder.DECODE_DONE -> break@loop
                    else -> throw UnknownFieldException(i)
                }
            }
        }
        dec.endStructure(local)
        // Example: input containing only gam yields TrackingMaps(gam, null, null).
        return TrackingMaps(
            gam, adex, noAd
        )
    }

    override fun serialize(encoder: Encoder, value: TrackingMaps) {
        val enc = encoder.beginStructure(descriptor)
        val elements = TrackingMaps.childSerializers

        // null is treated as the default here: a null gam is skipped unless
        // shouldEncodeElementDefault returns true, in which case null is written explicitly. For
        // example, with gam null and defaults off, no gam key appears in the output.
        if (enc.shouldEncodeElementDefault(descriptor, 0) || value.gam != null) {
            enc.encodeNullableSerializableElement(
                descriptor = descriptor,
                index = 0,
                serializer = elements[0],
                value = value.gam
            )
        }

        // adex follows the same rule as gam: it is skipped when null unless the format requests
        // defaults.
        if (enc.shouldEncodeElementDefault(descriptor, 1) || value.adex != null) {
            enc.encodeNullableSerializableElement(
                descriptor = descriptor,
                index = 1,
                serializer = elements[1],
                value = value.adex
            )
        }

        // noAd follows the same rule: it is skipped when null unless the format requests defaults.
        if (enc.shouldEncodeElementDefault(descriptor, 2) || value.noAd != null) {
            enc.encodeNullableSerializableElement(
                descriptor = descriptor,
                index = 2,
                serializer = elements[2],
                value = value.noAd
            )
        }

        enc.endStructure(descriptor)
    }

    /**
     * Wraps each TrackingMaps serializer as nullable to match the nullable gam, adex and noAd
     * fields.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val elements = TrackingMaps.childSerializers
        return arrayOf(
            elements[0].nullable,
            elements[1].nullable,
            elements[2].nullable
        )
    }
}

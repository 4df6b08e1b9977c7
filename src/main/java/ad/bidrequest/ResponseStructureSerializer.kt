/*
 * Reads and writes ResponseStructure as a three-element structure: a required string id, an
 * optional seat-bid list and an optional Ext. deserialize records which elements arrived in a bit
 * mask and passes it to the ResponseStructure constructor along with the values. serialize always
 * writes id, and writes the other two only when they are non-null or the format asks for defaults.
 * The seat-bid serializer is taken from ResponseStructure.childSerializers[1], while Ext always
 * goes through ExtSerializer.
 */
package ad.bidrequest

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object ResponseStructureSerializer : GeneratedSerializer<ResponseStructure> {
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
    "pl.wp.ads.bidrequest.ResponseStructure",
    this,
    3
  ).apply {
    // The second argument marks an element optional, so id is required and seatbid and ext are
    // not; the order of these calls fixes the indices 0, 1 and 2 used throughout.
    addElement("id", false)
    addElement("seatbid", true)
    addElement("ext", true)
  }

  /**
   * The array order must match the element indices declared in the descriptor.
   */
  override fun childSerializers(): Array<KSerializer<*>> =
    arrayOf(
      String.serializer(),
      (ResponseStructure.childSerializers[1] as KSerializer<Any>).nullable,
      ExtSerializer.nullable
    )

  override fun deserialize(decoder: Decoder): ResponseStructure {
    val dec = decoder.beginStructure(descriptor)
    val childSerializers = ResponseStructure.childSerializers

    // bit mask of the elements that were decoded
    var seen = 0
    var idStr: String? = null
    var seatbid: List<SeatBid2>? = null
    var extended: Ext? = null

    // When the format promises every element in declaration order, all three are read at once, and
    // 7 (1|2|4) marks every one as seen.
    if (dec.decodeSequentially()) {
      idStr = dec.decodeStringElement(descriptor, 0)
      seatbid = dec.decodeNullableSerializableElement(descriptor, 1, childSerializers[1], null) as List<SeatBid2>?
      extended = dec.decodeNullableSerializableElement(descriptor, 2, ExtSerializer, null) as Ext?
      seen = 7
    } else {
      var done = false
      while (!done) {
        // The value -1 signals the end of the structure, and any index other than 0–2 is rejected.
        when (val index = dec.decodeElementIndex(descriptor)) {
          -1 -> done = true
          0 -> {
            idStr = dec.decodeStringElement(descriptor, 0)
            seen = seen or 1
          }
          1 -> {
            // The value read so far is passed as the previous value, so a repeated seatbid element
            // is decoded against it.
            seatbid = dec.decodeNullableSerializableElement(descriptor, 1, childSerializers[1], seatbid) as List<SeatBid2>?
            seen = seen or 2
          }
          2 -> {
            extended = dec.decodeNullableSerializableElement(descriptor, 2, ExtSerializer, extended) as Ext?
            seen = seen or 4
          }
          else -> throw UnknownFieldException(index)
        }
      }
    }

    dec.endStructure(descriptor)

    // For example, input holding only id and ext ends with seen = 1|4 = 5 and seatbid still null.
    return ResponseStructure(seen, idStr, seatbid, extended)
  }

  override fun serialize(encoder: kotlinx.serialization.encoding.Encoder, value: ResponseStructure) {
    val enc = encoder.beginStructure(descriptor)
    val childSerializers = ResponseStructure.childSerializers

    enc.encodeStringElement(descriptor, 0, value.id)
    // seatbid that is null is skipped unless the format wants defaults encoded.
    if (enc.shouldEncodeElementDefault(descriptor, 1) || value.seatbid != null) {
      enc.encodeNullableSerializableElement(descriptor, 1, childSerializers[1] as KSerializer<Any>, value.seatbid)
    }
    if (enc.shouldEncodeElementDefault(descriptor, 2) || value.ext != null) {
      enc.encodeNullableSerializableElement(descriptor, 2, ExtSerializer, value.ext)
    }

    enc.endStructure(descriptor)
  }
}

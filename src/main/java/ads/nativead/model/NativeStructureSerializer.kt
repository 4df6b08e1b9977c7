/*
 * Converts NativeStructure to and from a kotlinx.serialization structure with one element, assets,
 * at index 0, using the element serializer that NativeStructure exposes in childSerializers.
 * Encoding writes that element between one begin and end structure call. Decoding reads it
 * directly when the format decodes sequentially, or else loops over element indices until the end
 * marker, then builds NativeStructure from a presence bit mask and the value read.
 */
package ads.nativead.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object NativeStructureSerializer :
    GeneratedSerializer<NativeStructure> {
  /**
   * One element named assets, declared non-optional, so bit 0 of the decode mask records whether
   * it appeared.
   */
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("pl.wp.ads.nativead.NativeStructure", this, 1).apply {
      addElement("assets", false)
  }

  override fun serialize(encoder: Encoder, value: NativeStructure) {
      val compositeEncoder = encoder.beginStructure(descriptor)
      compositeEncoder.encodeSerializableElement(descriptor, 0,
          NativeStructure.childSerializers[0], value.assets)
      compositeEncoder.endStructure(descriptor)
  }

  override fun deserialize(decoder: Decoder): NativeStructure {
      val compositeDecoder = decoder.beginStructure(descriptor)
      val serializers = NativeStructure.childSerializers
      // When true, the format delivers every element in declaration order, so the index loop is
      // skipped and element 0 is read once.
      var sequential = compositeDecoder.decodeSequentially()
      var readMore = true
      // bit mask of the fields that were read
      var seenFields = 0
      var assets : List<NativeAsset>? = null
      if(sequential) {
        assets = compositeDecoder.decodeSerializableElement(descriptor, 0,
            serializers[0], assets) as List<NativeAsset>?
        seenFields = seenFields or 1
      } else {
        while (readMore) {
          val index = compositeDecoder.decodeElementIndex(descriptor)
          when(index) {
            -1 -> readMore = false
            0 -> {
              assets = compositeDecoder.decodeSerializableElement(descriptor, 0,
                  serializers[0], assets) as List<NativeAsset>?
              seenFields = seenFields or 1
            }
            else -> throw UnknownFieldException(index)
          }

        }
      }

      compositeDecoder.endStructure(descriptor)
      // The mask is 1 when assets was read and 0 otherwise, in which case assets is still null;
      // the constructor decides how a missing field is handled.
      return NativeStructure(seenFields, assets)
  }

  /**
   * Returns the same serializer used at index 0, so encoding and decoding agree on the element
   * format.
   */
  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(NativeStructure.childSerializers[0])
}

/*
 * Serializer for SeatBid with one required element, "bid", which holds a list of Bid. deserialize
 * reads that element either in a single sequential pass or by index until DECODE_DONE. It records
 * a successful read in the seen1 bit mask and raises a missing-field error if the element never
 * appeared. deserialize, serialize and childSerializers all take the element serializer from
 * SeatBid.childSerializers[0], so that entry must handle List<Bid>.
 */
package ad.bidrequest

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object SeatBidSerializer: GeneratedSerializer<SeatBid> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "pl.wp.ads.bidrequest.ResponseStructure.SeatBid",
            this,
            1
        ).apply {
            // The false flag marks bid as required, and deserialize enforces this with the seen1
            // mask.
            addElement("bid", false)
        }

    override fun deserialize(decoder: Decoder): SeatBid {
        val local = descriptor
        val dec = decoder.beginStructure(local)
        val elements = SeatBid.childSerializers
        var bid: List<Bid>? = null
        // bit mask of the elements that were read
        var seen1 = 0
        // A sequential decoder supplies elements in declared order, so element 0 is read directly
        // without asking for an index.
        if (dec.decodeSequentially()) {
            bid = dec.decodeSerializableElement(local, 0, elements[0], null)
            seen1 = 1
        } else {
            loop@ while (true) {
                when (val i = dec.decodeElementIndex(local)) {
                    0 -> {
                        // previousValue passes the list already decoded to the deserializer if
                        // "bid" shows up again in the input.
                        bid = dec.decodeSerializableElement(
                            descriptor = local,
                            index = 0,
                            deserializer = elements[0],
                            previousValue = bid
                        )
                        seen1 = 1
                    }

                    // The descriptor defines only index 0, so DECODE_DONE ends the loop and any
                    // other index aborts decoding with an error.
                    CompositeDecoder.DECODE_DONE -> break@loop
                    else -> throw UnknownFieldException(i)
                }
            }
        }
        dec.endStructure(local)
        // Example: if the input has no "bid", seen1 stays 0, and 0 and 1 is 0, so the
        // missing-field exception is thrown before the non-null assertion below can fail.
        if (seen1 and 1 != 1) {
            throwMissingFieldException(seen1, 1, local)
        }
        // bid is non-null here, because the mask check above throws whenever element 0 was not
        // read.
        return SeatBid(
            bid = bid!!
        )
    }

    /**
     * bid is always written, because it is required and has no default to skip.
     */
    override fun serialize(encoder: Encoder, value: SeatBid) {
        val enc = encoder.beginStructure(descriptor)
        enc.encodeSerializableElement(
            descriptor,
            0,
            SeatBid.childSerializers[0],
            value.bid
        )
        enc.endStructure(descriptor)
    }

    /**
     * Returns the same element serializer that deserialize and serialize use.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(SeatBid.childSerializers[0])
    }
}

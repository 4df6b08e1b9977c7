/*
 * Parses the "slots" object of an ad response into typed Slot values keyed by the requested names.
 * Each name missing from the reply maps to null, and an EmptySlot also becomes null. A
 * NativeLinkSlot gets each of its links paired with the raw JSON of the matching element of its
 * "content" array. Gson parse failures become TypeError, and any other failure becomes
 * JsonSyntaxError carrying the response.
 */
package pl.wp.pocztao2.ads_service.api.converters

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import pl.wp.pocztao2.ads_service.api.converters.gson.GsonProvider
import pl.wp.pocztao2.ads_service.errors.JsonSyntaxError
import pl.wp.pocztao2.ads_service.errors.TypeError
import pl.wp.pocztao2.ads_service.model.EmptySlot
import pl.wp.pocztao2.ads_service.model.Slot
import pl.wp.pocztao2.ads_service.model.native_link.NativeLink
import pl.wp.pocztao2.ads_service.model.native_link.NativeLinkSlot

class SlotsResponseConverterImpl : SlotsResponseConverter {

    private val gson = GsonProvider().createGson()
    private val slotsKey = "slots"
    private val contentKey = "content"

    override fun convert(slots: List<String>, response: JsonObject): Map<String, Slot?> {
        return try {
            parseSlots(slots, response)
        } catch (e: JsonParseException) {
            throw TypeError()
        } catch (e: Exception) {
            throw JsonSyntaxError(response, e)
        }
    }

    private fun parseSlots(slots: List<String>, json: JsonObject): Map<String, Slot?> {
        val slotsContainer = json.getAsJsonObject(slotsKey)
        // Keys come from the request, not from the reply, so extra slots in the reply are ignored.
        return slots.associate { slotKey ->
            val result = if (slotsContainer.has(slotKey)) {
                val slotJson = slotsContainer.getAsJsonObject(slotKey)
                slotKey to parseSlot(slotJson)
            } else {
                slotKey to null
            }
            result
        }
    }

    private fun parseSlot(json: JsonObject): Slot? {
        var slot: Slot? = gson.fromJson(json, Slot::class.java)

        if (slot is EmptySlot) {
            slot = null
        } else if (slot is NativeLinkSlot) {
            slot = resolveNativeLinkSlot(slot, json)
        }

        return slot
    }

    private fun resolveNativeLinkSlot(slot: NativeLinkSlot, json: JsonObject): NativeLinkSlot {
        val content = slot.content
            .mapIndexed { index: Int, link -> resolveLink(link, json, index) }
        return slot.copy(content = content)
    }

    private fun resolveLink(link: NativeLink, json: JsonObject, index: Int): NativeLink {
        val element = json.getAsJsonArray(contentKey)[index]
        return link.copy(raw = element.asJsonObject)
    }
}

/*
 * Turns a raw ad response into a map keyed by requested slot names.
 */
package pl.wp.pocztao2.ads_service.api.converters

import com.google.gson.JsonObject
import pl.wp.pocztao2.ads_service.model.Slot

interface SlotsResponseConverter {
    fun convert(slots: List<String>, response: JsonObject): Map<String, Slot?>
}

/*
 * Error for JSON that fails to parse, with the JSON object printed into its message.
 */
package pl.wp.pocztao2.ads_service.errors

import com.google.gson.JsonObject

class JsonSyntaxError(json: JsonObject, error: Throwable): AdsServiceError("Json does not represent (Slot.kt:0) object:\n$json",error)

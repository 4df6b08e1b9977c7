/*
 * Native link advert as parsed from JSON, where the keys creative_filename, cta and content fill
 * id, buttonText and details. Of its fields, only raw and text are declared nullable.
 */
package pl.wp.pocztao2.ads_service.model.native_link

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

import pl.wp.pocztao2.ads_service.model.Advert

data class NativeLink(
    @SerializedName("creative_filename")
    val id: String,
    val campaignId: String,
    val formType: String,
    @SerializedName("cta")
    val buttonText: String,
    @SerializedName("content")
    val details: List<NativeLinkDetails>,
    val raw: JsonObject?,
    val title: String,
    val text: String?,
    val name: String
) : Advert

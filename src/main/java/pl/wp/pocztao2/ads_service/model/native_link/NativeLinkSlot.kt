/*
 * Slot holding native link adverts, with the JSON keys controlURL and controlcode read into
 * controlUrl and controlCode, plus the list of adverts.
 */
package pl.wp.pocztao2.ads_service.model.native_link

import com.google.gson.annotations.SerializedName

import pl.wp.pocztao2.ads_service.model.Slot

data class NativeLinkSlot(
    override val type: Long,
    @SerializedName("controlURL")
    override val controlUrl: List<String>,
    @SerializedName("controlcode")
    val controlCode: String,
    val content: List<NativeLink>
) : Slot()

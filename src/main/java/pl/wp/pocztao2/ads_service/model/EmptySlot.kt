/*
 * Slot with only a type and control URLs, read from "controlURL".
 */
package pl.wp.pocztao2.ads_service.model

import com.google.gson.annotations.SerializedName

data class EmptySlot(
    override val type: Long,
    @SerializedName("controlURL")
    override val controlUrl: List<String>
) : Slot()

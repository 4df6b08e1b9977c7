package pl.wp.pocztao2.data.model.pojo.version

import com.google.gson.annotations.SerializedName

import pl.wp.pocztao2.data.model.pojo.ApiCommunicationObject

/**
 * Represents a response of version info checks.
 *
 * @param forceUpdate whether updating to the new version is forced
 * @param imageUrl optional image URL
 * @param message optional message
 */
data class VersionInfoResponse(
    @SerializedName("force_update") val forceUpdate: Boolean? = null,
    @SerializedName("image_url") val imageUrl: String? = null,
    val message: String? = null,
) : ApiCommunicationObject()

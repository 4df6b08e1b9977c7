package pl.wp.data.profile.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class ProfileRemoteResult(val data: Data?) {

    @Serializable
    data class Data(
        val name: String?,
        val surname: String?,
        @SerialName("adv_uuid") val advertId: String?
    ) {
        // Personal data is masked so it never ends up in logs.
        override fun toString(): String = "Data(name='***', surname='***', advertId='***')"
    }
}

/*
 * Immutable Serializable value for one native advert link, holding its campaign, form data,
 * display texts and read flag.
 */
package pl.wp.pocztao2.data.model.pojo.adverts

import java.io.Serializable

data class NativeLink(
        val id: String,
        val campaignId: String,
        val controlUrl: String,
        val formType: String,
        val formJson: String,
        val buttonText: String,
        val sender: String,
        val title: String,
        val read: Boolean) : Serializable {

    companion object {
        /**
         * Fixed version id for Java serialization of this class.
         */
        const val serialVersionUID = 1L
    }
}

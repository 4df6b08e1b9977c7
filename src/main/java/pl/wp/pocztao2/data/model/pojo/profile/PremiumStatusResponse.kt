/*
 * API response wrapper whose nullable data carries the premium expiration.
 */
package pl.wp.pocztao2.data.model.pojo.profile

import pl.wp.pocztao2.data.model.pojo.ApiCommunicationObject

data class PremiumStatusResponse(
        val data: PremiumStatusData?): ApiCommunicationObject()

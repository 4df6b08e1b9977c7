/*
 * Gson maps the dotted JSON key to a nullable expiration Date.
 */
package pl.wp.pocztao2.data.model.pojo.profile

import com.google.gson.annotations.SerializedName

import java.util.Date

data class PremiumStatusData(
        @SerializedName("account.adsfree.expired_time")
        val expirationDate: Date?)

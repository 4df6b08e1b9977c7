/*
 * Gson fills this response by mapping each numeric JSON key to one named Segregator category, and
 * a key absent from the JSON leaves its field null. getSegregators then gathers all the categories
 * into one list in a fixed order.
 */
package pl.wp.pocztao2.data.model.pojo.segregator

import com.google.gson.annotations.SerializedName

data class SegregatorResponse(

        @SerializedName("144")
        val gaming: Segregator? = null,

        @SerializedName("145")
        val school: Segregator? = null,

        @SerializedName("146")
        val ePrescription: Segregator? = null,

        @SerializedName("147")
        val shopping: Segregator? = null,

        @SerializedName("148")
        val notification: Segregator? = null,

        @SerializedName("149")
        val booking: Segregator? = null,

        @SerializedName("150")
        val money: Segregator? = null,

        @SerializedName("152")
        val commerce: Segregator? = null,

        @SerializedName("153")
        val social: Segregator? = null,

        @SerializedName("154")
        val newsletters: Segregator? = null
) {
        /**
         * Always returns ten entries in declaration order, gaming first and newsletters last;
         * missing categories stay as null entries, so callers must filter them.
         */
        fun getSegregators(): List<Segregator?> = listOf(gaming, school, ePrescription, shopping, notification, booking, money, commerce, social, newsletters)
}

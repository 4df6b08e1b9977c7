/*
 * Decodes a sample bidder answer with the app's configured Json and reads nested values back.
 * kotlinx.serialization rejects keys a class doesn't declare by default, so the test also guards
 * the setting that lets extra keys through.
 */
package ad.bidrequest

import app.network.ConfiguredJsonHolder
import org.junit.Assert.assertEquals
import org.junit.Test

class ResponseStructureTest {

    @Test
    fun decodesTheBidderAnswerAndSkipsFieldsItDoesNotName() {
        val answer = """
            {"id":"r1","bidid":"x","seatbid":[{"seat":"s","bid":[{"adm":"<div>ad</div>","price":1.5}]}],
             "ext":{"gam":{"k":{"placement":"/1/unit","targeting":{}}},
                    "tracking":{"adex":{"view":["http://t/v"]},"noAd":{"n":["http://t/n"]}},
                    "xIDToken":"tok"}}
        """.trimIndent()

        val response = ConfiguredJsonHolder().json.decodeFromString(ResponseStructure.serializer(), answer)

        assertEquals("<div>ad</div>", response.seatbid!!.first().bids.first().adm)
        assertEquals("/1/unit", response.ext!!.gam!!.getValue("k").placement)
        assertEquals(listOf("http://t/v"), response.ext!!.tracking!!.adex!!.getValue("view"))
        // tracking has no gam key, so this passes only if that property defaults to null.
        assertEquals(null, response.ext!!.tracking!!.gam)
        assertEquals("tok", response.ext!!.xIDToken)
    }
}

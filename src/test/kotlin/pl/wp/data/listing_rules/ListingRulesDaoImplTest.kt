/*
 * Fetches the binders mode and then the listing queries, and checks the rules the DAO builds from
 * them. It also checks what happens when the mode holds a state that cannot be mapped. The two
 * requests go out in that order. The second depends on the first, because its body lists the
 * segregators the mode left enabled, and a mode that fails to map stops the DAO before the queries
 * are fetched.
 */
package pl.wp.data.listing_rules

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import pl.wp.data.DataTest
import pl.wp.data.ListingAnswers
import pl.wp.domain.base.mapper.MappingException
import pl.wp.domain.data.model.BindersListingRuleMode.Classic
import pl.wp.domain.data.model.ClassicBinderIdentifier
import pl.wp.domain.data.model.MainFolderIdentifier
import pl.wp.domain.data.model.MainFolderListingRule
import pl.wp.domain.feature.base.UndefinedException

class ListingRulesDaoImplTest : DataTest() {

    private val dao = stack.listingRulesDao

    @Test
    fun fetchedModeAndRulesAreStoredAndObservedAsListingRules() = runBlocking {
        // Social is switched off in the mode answer, so its binder rule is expected with false as
        // its second value.
        server.enqueue(MockResponse().setBody(ListingAnswers.bindersMode(off = setOf("social"))))
        server.enqueue(MockResponse().setBody(ListingAnswers.listingQueries()))

        // With nothing stored for this address, forceUpdate false still leads to both requests
        // taken below.
        val rules = dao.observeListingRules("jan.rules@mail.example", forceUpdate = false).first()

        assertEquals(MainFolderListingRule(MainFolderIdentifier.RECEIVED, listOf(1), emptyList(), emptyList()), rules.mainFolderListingRule)
        val binders = (rules.bindersListingRules as Classic).rules
        // Ten binder rules and six system folder rules are expected from ListingAnswers' data.
        assertEquals(10, binders.size)
        assertTrue(Classic.ClassicBinderFolderListingRule(ClassicBinderIdentifier.SOCIAL, false, listOf(153), emptyList(), emptyList()) in binders)
        assertEquals(6, rules.systemFoldersListingRules.size)
        assertEquals("/api/v1/options/segregator", server.takeRequest().path)
        val queries = server.takeRequest()
        assertEquals("/api/v4/mobile/listing_queries", queries.path)
        // The body lists every group of ListingAnswers.groups except the last, each prefixed with
        // classic., inside enabledSegregators.
        assertEquals(
            ListingAnswers.groups.dropLast(1).joinToString(",", """{"enabledSegregators":[""", "]}") { "\"classic.$it\"" },
            queries.body.readUtf8(),
        )
    }

    @Test
    fun unknownBinderStateFailsAsAMappedErrorBeforeTheRulesAreFetched() {
        // maybe is a state that the mapping does not know.
        server.enqueue(MockResponse().setBody(ListingAnswers.bindersMode(off = setOf("social"), offState = "maybe")))

        val error = assertThrows(UndefinedException::class.java) {
            runBlocking { dao.getListingRules("jan.unknown@mail.example") }
        }

        // The mapping failure reaches the caller wrapped in an UndefinedException.
        assertTrue(error.cause is MappingException)
        // Only the mode request was sent, so the listing queries are never fetched after a mode
        // that fails to map.
        assertEquals(1, server.requestCount)
    }
}

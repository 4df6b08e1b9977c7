package pl.wp.data.listing_rules

import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pl.wp.data.DataTestStack
import pl.wp.data.base.exceptions.ThrowableToBaseDataExceptionMapperImpl
import pl.wp.data.base.realm.ExecuteRealmTransaction
import pl.wp.data.base.utils.FetchCacheBuilder
import pl.wp.data.listing_rules.local.BindersModeLocalRepositoryImpl
import pl.wp.data.listing_rules.local.ListingRulesLocalRepositoryImpl
import pl.wp.data.listing_rules.mappers.BindersModeDtoToListingRulesRequestMapper
import pl.wp.data.listing_rules.mappers.BindersModeIdToApiMapper
import pl.wp.data.listing_rules.mappers.BindersModeLocalDtoToBindersSettingsMapper
import pl.wp.data.listing_rules.mappers.GetBindersModeLocalDto
import pl.wp.data.listing_rules.mappers.GetListingRulesEntity
import pl.wp.data.listing_rules.mappers.GetListingRulesLocalDto
import pl.wp.data.listing_rules.mappers.GetUpdateBindersModeRemoteRequest
import pl.wp.data.listing_rules.remote.BindersModeRemoteRepositoryImpl
import pl.wp.data.listing_rules.remote.ListingRulesRemoteRepositoryImpl
import pl.wp.domain.base.mapper.MappingException
import pl.wp.domain.data.model.BindersListingRuleMode.Classic
import pl.wp.domain.data.model.ClassicBinderIdentifier
import pl.wp.domain.data.model.MainFolderIdentifier
import pl.wp.domain.data.model.MainFolderListingRule
import pl.wp.domain.feature.base.UndefinedException

@RunWith(RobolectricTestRunner::class)
class ListingRulesDaoImplTest {

    private val server = MockWebServer().apply { start() }
    private val stack = DataTestStack(ApplicationProvider.getApplicationContext(), server)
    private val dao = ListingRulesDaoImpl(
        FetchCacheBuilder(stack.clock),
        BindersModeRemoteRepositoryImpl(stack.endpointsCreator),
        BindersModeLocalRepositoryImpl(stack.realmOperations),
        ListingRulesRemoteRepositoryImpl(stack.endpointsCreator),
        ListingRulesLocalRepositoryImpl(stack.realmOperations),
        GetListingRulesEntity(),
        GetBindersModeLocalDto(),
        ThrowableToBaseDataExceptionMapperImpl(),
        BindersModeDtoToListingRulesRequestMapper(),
        BindersModeLocalDtoToBindersSettingsMapper(),
        GetUpdateBindersModeRemoteRequest(),
        GetListingRulesLocalDto(),
        ExecuteRealmTransaction(stack.realmOperations),
        BindersModeIdToApiMapper(),
    )

    private val groups = listOf(
        "bookings", "commerce", "eprescriptions", "gaming", "money",
        "newsletter", "notifications", "school", "shopping", "social",
    )

    /** Folder keys of the listing queries; each folder's labels are its index (all) and index+100 (none). */
    private val folders = listOf(
        "archive", "sent", "trash", "spam", "drafts", "classic.main",
    ) + groups.map { "classic.$it" } + listOf("simplified.main", "simplified.other", "starred")

    @After
    fun tearDown() = server.shutdown()

    private fun bindersMode(social: String) = MockResponse().setBody(
        groups.joinToString(",", """{"data":{""", ""","segregator.mode":"classic"}}""") {
            """"segregator.groups.$it":"${if (it == "social") social else "on"}""""
        }
    )

    private fun listingQueries() = MockResponse().setBody(
        folders.withIndex().joinToString(",", """{"data":{"listingQueries":{""", "}}}") { (i, key) ->
            """"$key":{"allOf":[$i],"anyOf":null,"noneOf":[${i + 100}]}"""
        }
    )

    @Test
    fun fetchedModeAndRulesAreStoredAndObservedAsListingRules() = runBlocking {
        server.enqueue(bindersMode(social = "off"))
        server.enqueue(listingQueries())

        val rules = dao.observeListingRules("jan.rules@mail.example", forceUpdate = false).first()

        assertEquals(MainFolderListingRule(MainFolderIdentifier.RECEIVED, listOf(5), emptyList(), listOf(105)), rules.mainFolderListingRule)
        val binders = (rules.bindersListingRules as Classic).rules
        assertEquals(10, binders.size)
        assertTrue(Classic.ClassicBinderFolderListingRule(ClassicBinderIdentifier.SOCIAL, false, listOf(15), emptyList(), listOf(115)) in binders)
        assertEquals(6, rules.systemFoldersListingRules.size)
        assertEquals("/api/v1/options/segregator", server.takeRequest().path)
        val queries = server.takeRequest()
        assertEquals("/api/v4/mobile/listing_queries", queries.path)
        assertEquals(
            groups.dropLast(1).joinToString(",", """{"enabledSegregators":[""", "]}") { "\"classic.$it\"" },
            queries.body.readUtf8(),
        )
    }

    @Test
    fun unknownBinderStateFailsAsAMappedErrorBeforeTheRulesAreFetched() {
        server.enqueue(bindersMode(social = "maybe"))

        val error = assertThrows(UndefinedException::class.java) {
            runBlocking { dao.getListingRules("jan.unknown@mail.example") }
        }

        assertTrue(error.cause is MappingException)
        assertEquals(1, server.requestCount)
    }
}

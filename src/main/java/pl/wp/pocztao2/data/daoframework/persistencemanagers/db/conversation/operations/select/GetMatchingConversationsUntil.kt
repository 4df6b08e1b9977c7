/*
 * Reads the user's stored conversations through GetConversationsUntilDelegate and turns them into
 * listing objects for one folder. query passes realmInstance, the timestamp, userEmail and the
 * folder listing rule to getConversationsBefore. The mapper then hands that list, with the listing
 * rules and the same Realm, to DataHelper.buildListing. The folder rule, listing rules and
 * timestamp come per call through the assisted Factory, while DataHelper and the delegate are
 * injected.
 */
package pl.wp.pocztao2.data.daoframework.persistencemanagers.db.conversation.operations.select

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import pl.wp.data.message.local.ConversationLocalDto
import pl.wp.domain.data.model.FolderListingRule
import pl.wp.domain.data.model.ListingRules
import pl.wp.pocztao2.data.DataHelper
import pl.wp.pocztao2.data.base.Mapper
import pl.wp.pocztao2.data.daoframework.persistencemanagers.base.operations.ARealmSelectOperation
import pl.wp.pocztao2.data.db.GetConversationsUntilDelegate
import pl.wp.pocztao2.data.model.pojo.IListingObject

class GetMatchingConversationsUntil
@AssistedInject
constructor(
    @Assisted("folderListingRule") private val folderListingRule: FolderListingRule,
    @Assisted private val listingRules: ListingRules,
    @Assisted private val timestamp: Long,
    private val dataHelper: DataHelper,
    private val getConversationsUntilDelegate: GetConversationsUntilDelegate
) : ARealmSelectOperation<List<ConversationLocalDto>, List<IListingObject>>() {

    // Mapping reads realmInstance too, so it relies on the same Realm the query ran on. The
    // repository maps null (its fallback) before it sets that Realm: null stays null.
    override fun getMapper() = object : Mapper<List<ConversationLocalDto>?, List<IListingObject>?> {
        override fun map(from: List<ConversationLocalDto>?) = from?.let {
            filterMatchingConversations(convsList = it)
        }
    }

    // The cast is unchecked: because of erasure it only checks that the result is a List, so an
    // element of another type fails only when it is read.
    @Suppress("UNCHECKED_CAST")
    override fun query(): List<ConversationLocalDto> =
        getConversationsUntilDelegate.getConversationsBefore(
            realmInstance,
            timestamp,
            userEmail,
            folderListingRule
        ) as List<ConversationLocalDto>

    @AssistedFactory
    interface Factory {
        // loadUntil becomes the timestamp, and the "folderListingRule" id must match the
        // constructor's so Dagger pairs the two arguments.
        fun create(
            @Assisted("folderListingRule") folderListingRule: FolderListingRule,
            @Assisted listingRules: ListingRules,
            @Assisted loadUntil: Long
        ): GetMatchingConversationsUntil
    }

    // The result of buildListing is cast unchecked, like the query's, so its element types are not
    // verified here.
    @Suppress("UNCHECKED_CAST")
    private fun filterMatchingConversations(convsList: List<ConversationLocalDto>) =
        dataHelper.buildListing(
            convsList,
            listingRules,
            folderListingRule,
            realmInstance
        ) as List<IListingObject>
}

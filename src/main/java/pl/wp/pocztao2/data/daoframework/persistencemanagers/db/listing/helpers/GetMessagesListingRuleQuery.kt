package pl.wp.pocztao2.data.daoframework.persistencemanagers.db.listing.helpers

import io.realm.Realm
import io.realm.RealmQuery
import pl.wp.data.message.functions.matchesAnyOfRules
import pl.wp.data.message.local.MessageLocalDto
import pl.wp.data.message.local.SourceFolderRules
import pl.wp.domain.data.model.FolderListingRule

class GetMessagesListingRuleQuery {
    fun queryMessages(realm: Realm, folderListingRule: FolderListingRule): RealmQuery<MessageLocalDto> =
        realm.where(MessageLocalDto::class.java).matchesAnyOfRules(folderListingRule.toSourceFolderRules())

    /**
     * The rule's allOf, anyOf and noneOf become the same lists of the query, the split that
     * IsLabelsMatchingRule checks in memory.
     */
    private fun FolderListingRule.toSourceFolderRules(): SourceFolderRules =
        SourceFolderRules(
            allOf = allOf,
            anyOf = anyOf,
            noneOf = noneOf
        )
}

/*
 * Flattens a remote listing-rules response into one local row per FolderIdentifierDto entry, each
 * tagged with the given email. mapListingRules walks the enum entries in declaration order, picks
 * the matching field of the response's listing queries through selectFolderRule and hands it to
 * toLocalDto. Missing rule lists become empty lists, so stored rows never hold null lists.
 */
package pl.wp.data.listing_rules.mappers

import pl.wp.data.listing_rules.local.ListingRuleLocalDto
import pl.wp.data.listing_rules.local.ListingRuleLocalDto.FolderIdentifierDto
import pl.wp.data.listing_rules.remote.ListingRulesRemoteResult
import pl.wp.data.listing_rules.remote.ListingRulesRemoteResult.FolderListingRule
import pl.wp.data.listing_rules.remote.ListingRulesRemoteResult.ListingQueries
import pl.wp.domain.base.mapper.MappingRequirements

class GetListingRulesLocalDto {

    fun mapListingRules(
        email: String,
        listingRulesResult: ListingRulesRemoteResult,
    ): List<ListingRuleLocalDto> {
        // Because the output is built from the enum entries, it holds exactly one row per folder
        // id, with no duplicates and no gaps. The requireNotNull on data runs inside the loop,
        // once per entry, so a null data is reached on the first entry.
        return FolderIdentifierDto
            .entries
            .map { folderIdentifier ->
                folderIdentifier.toLocalDto(
                    email = email,
                    listingRule = with(MappingRequirements) { listingRulesResult.data.requireNotNull() }
                        .listingQueries
                        .selectFolderRule(
                            identifier = folderIdentifier,
                        ),
                )
            }
    }

    /**
     * orEmpty turns a null list from the response into an empty one. For example, allOf = null
     * with anyOf = [x] stores allOf = [] and anyOf = [x].
     */
    fun FolderIdentifierDto.toLocalDto(
        email: String,
        listingRule: FolderListingRule,
    ): ListingRuleLocalDto =
        ListingRuleLocalDto(
            email = email,
            id = this,
            allOf = listingRule.allOf.orEmpty(),
            anyOf = listingRule.anyOf.orEmpty(),
            noneOf = listingRule.noneOf.orEmpty(),
        )

    /**
     * Exhaustive when with no else, so each new FolderIdentifierDto value must name its response
     * field here.
     */
    fun ListingQueries.selectFolderRule(
        identifier: FolderIdentifierDto,
    ): FolderListingRule =
        when (identifier) {
            FolderIdentifierDto.MAIN -> main
            FolderIdentifierDto.RECEIVED -> received
            FolderIdentifierDto.ARCHIVE -> archive
            FolderIdentifierDto.SENT -> sent
            FolderIdentifierDto.TRASH -> trash
            FolderIdentifierDto.SPAM -> spam
            FolderIdentifierDto.DRAFT -> drafts
            FolderIdentifierDto.IMPORTANT -> important

            FolderIdentifierDto.PROMOTIONS -> promotions
            FolderIdentifierDto.NEWSLETTERS -> newsletters
            FolderIdentifierDto.SOCIAL -> social
            FolderIdentifierDto.NOTIFICATIONS -> notifications
            FolderIdentifierDto.SHOPPING -> shopping
            FolderIdentifierDto.MONEY -> money
            FolderIdentifierDto.BOOKING -> booking
            FolderIdentifierDto.PRESCRIPTIONS -> prescriptions
            FolderIdentifierDto.SCHOOL -> school
            FolderIdentifierDto.GAMING -> gaming

            FolderIdentifierDto.OTHER -> other
        }
}

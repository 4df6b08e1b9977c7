/*
 * Turns stored per-folder listing rows plus the stored binder mode into a domain ListingRules
 * value. mapListingRules first keys the rows by domain folder identifier, then splits them three
 * ways: one main-folder rule, a binder section and a list of system-folder rules. The binder mode
 * is checked twice, once to choose which main-folder row is required and once to choose classic or
 * simplified binders, and both checks use the same CLASSIC test, so the two choices match. Rows
 * whose identifier fits neither the chosen main folder nor the chosen binder kind are dropped.
 */
package pl.wp.data.listing_rules.mappers

import pl.wp.data.listing_rules.local.BindersModeLocalDto
import pl.wp.data.listing_rules.local.ListingRuleLocalDto
import pl.wp.domain.base.mapper.MappingRequirements
import pl.wp.domain.data.model.BindersListingRuleMode
import pl.wp.domain.data.model.ClassicBinderIdentifier
import pl.wp.domain.data.model.FolderIdentifier
import pl.wp.domain.data.model.ListingRules
import pl.wp.domain.data.model.MainFolderIdentifier
import pl.wp.domain.data.model.MainFolderListingRule
import pl.wp.domain.data.model.SimplifiedBinderIdentifier
import pl.wp.domain.data.model.SystemFolderIdentifier
import pl.wp.domain.data.model.SystemFolderListingRule

/**
 * Holds no state; every result comes from the arguments alone.
 */
internal class GetListingRulesEntity {

    fun mapListingRules(
        bindersMode: BindersModeLocalDto,
        listingRules: List<ListingRuleLocalDto>,
    ): ListingRules {
        // associateBy keeps the last row when two rows map to the same identifier. The map keeps
        // the order in which each identifier first appears, and that order becomes the order of
        // every rule list built below.
        val listingRulesMap = listingRules.groupByFolderIdentifier()

        // Example: in CLASSIC mode the RECEIVED row becomes the main rule and the MAIN row is
        // dropped, because it is neither a system folder nor a classic binder. In any other mode
        // MAIN becomes the main rule and RECEIVED is dropped.
        return ListingRules(
            mainFolderListingRule = listingRulesMap.mapMainFolderRule(
                bindersMode = bindersMode,
            ),
            bindersListingRules = listingRulesMap.mapBindersMode(
                bindersMode = bindersMode,
            ),
            systemFoldersListingRules = listingRulesMap.mapSystemFolderRules(),
        )
    }

    fun Map<FolderIdentifier, ListingRuleLocalDto>.mapBindersMode(
        bindersMode: BindersModeLocalDto,
    ): BindersListingRuleMode =
        if (bindersMode.binderMode == BindersModeLocalDto.BinderMode.CLASSIC) {
            // Only CLASSIC takes this branch; every other BinderMode value is treated as
            // simplified.
            mapClassicBinders(
                bindersMode = bindersMode,
            )
        } else {
            mapSimplifiedBinders()
        }

    fun Map<FolderIdentifier, ListingRuleLocalDto>.mapClassicBinders(
        bindersMode: BindersModeLocalDto,
    ): BindersListingRuleMode.Classic {
        // filterKeys keeps only classic binder keys, so the cast below cannot fail. A classic
        // binder with no row gets no rule, even if its flag in bindersMode is on.
        val rules = this
            .filterKeys { it is ClassicBinderIdentifier }
            .map { (identifier, rule) ->
                BindersListingRuleMode.Classic.ClassicBinderFolderListingRule(
                    id = identifier as ClassicBinderIdentifier,
                    enabled = bindersMode.isBinderEnabled(identifier),
                    allOf = rule.allOf,
                    anyOf = rule.anyOf,
                    noneOf = rule.noneOf,
                )
            }

        return BindersListingRuleMode.Classic(
            rules = rules,
        )
    }

    /**
     * Reads the stored on/off flag for one classic binder. The when lists every identifier with no
     * else branch, so a new ClassicBinderIdentifier value needs its flag mapped here. Example: a
     * NEWSLETTERS rule gets enabled = newsletter, so newsletter = false yields a disabled
     * newsletters binder.
     */
    fun BindersModeLocalDto.isBinderEnabled(
        folderIdentifier: ClassicBinderIdentifier,
    ): Boolean =
        when (folderIdentifier) {
            ClassicBinderIdentifier.BOOKING -> bookings
            ClassicBinderIdentifier.PROMOTIONS -> commerce
            ClassicBinderIdentifier.PRESCRIPTIONS -> eprescriptions
            ClassicBinderIdentifier.GAMING -> gaming
            ClassicBinderIdentifier.MONEY -> money
            ClassicBinderIdentifier.NEWSLETTERS -> newsletter
            ClassicBinderIdentifier.NOTIFICATIONS -> notifications
            ClassicBinderIdentifier.SCHOOL -> school
            ClassicBinderIdentifier.SHOPPING -> shopping
            ClassicBinderIdentifier.SOCIAL -> social
        }

    fun Map<FolderIdentifier, ListingRuleLocalDto>.mapSimplifiedBinders(): BindersListingRuleMode.Simplified {
        // Simplified rules carry no enabled flag. Only keys of type SimplifiedBinderIdentifier
        // pass the filter, and mapFolderIdentifier produces only OTHER of that type.
        val rules = this
            .filterKeys { it is SimplifiedBinderIdentifier }
            .map { (identifier, rule) ->
                BindersListingRuleMode.Simplified.SimplifiedBinderFolderListingRule(
                    id = identifier as SimplifiedBinderIdentifier,
                    allOf = rule.allOf,
                    anyOf = rule.anyOf,
                    noneOf = rule.noneOf,
                )
            }

        return BindersListingRuleMode.Simplified(
            rules = rules,
        )
    }

    fun Map<FolderIdentifier, ListingRuleLocalDto>.mapMainFolderRule(
        bindersMode: BindersModeLocalDto,
    ): MainFolderListingRule =
        if (bindersMode.binderMode == BindersModeLocalDto.BinderMode.CLASSIC) {
            buildMainFolderRule(
                identifier = MainFolderIdentifier.RECEIVED,
            )
        } else {
            buildMainFolderRule(
                identifier = MainFolderIdentifier.SIMPLIFIED_MAIN,
            )
        }

    /**
     * System folders are kept in both binder modes; a system folder with no row is simply absent
     * from the list.
     */
    fun Map<FolderIdentifier, ListingRuleLocalDto>.mapSystemFolderRules(): List<SystemFolderListingRule> =
        this
            .filterKeys { it is SystemFolderIdentifier }
            .map { (identifier, rule) ->
                SystemFolderListingRule(
                    id = identifier as SystemFolderIdentifier,
                    allOf = rule.allOf,
                    anyOf = rule.anyOf,
                    noneOf = rule.noneOf,
                )
            }

    /**
     * Looks up the row for the given main folder and copies its three rule lists unchanged.
     */
    fun Map<FolderIdentifier, ListingRuleLocalDto>.buildMainFolderRule(
        identifier: MainFolderIdentifier,
    ): MainFolderListingRule {
        // The main folder has no fallback. A missing row goes to requireNotNull instead of being
        // defaulted to empty rules.
        val rule = with(MappingRequirements) { this@buildMainFolderRule[identifier].requireNotNull() }
        return MainFolderListingRule(
            id = identifier,
            allOf = rule.allOf,
            anyOf = rule.anyOf,
            noneOf = rule.noneOf,
        )
    }

    fun List<ListingRuleLocalDto>.groupByFolderIdentifier(): Map<FolderIdentifier, ListingRuleLocalDto> =
        associateBy { it.mapFolderIdentifier() }

    /**
     * Translates the stored folder id into the domain identifier hierarchy. RECEIVED and MAIN both
     * become main-folder identifiers, which is why only one of them is used per mode. The when has
     * no else, so a new FolderIdentifierDto value needs a branch here.
     */
    fun ListingRuleLocalDto.mapFolderIdentifier(): FolderIdentifier =
        when (id) {
            ListingRuleLocalDto.FolderIdentifierDto.RECEIVED -> MainFolderIdentifier.RECEIVED
            ListingRuleLocalDto.FolderIdentifierDto.MAIN -> MainFolderIdentifier.SIMPLIFIED_MAIN

            ListingRuleLocalDto.FolderIdentifierDto.ARCHIVE -> SystemFolderIdentifier.ARCHIVE
            ListingRuleLocalDto.FolderIdentifierDto.SENT -> SystemFolderIdentifier.SENT
            ListingRuleLocalDto.FolderIdentifierDto.TRASH -> SystemFolderIdentifier.TRASH
            ListingRuleLocalDto.FolderIdentifierDto.SPAM -> SystemFolderIdentifier.SPAM
            ListingRuleLocalDto.FolderIdentifierDto.DRAFT -> SystemFolderIdentifier.DRAFT
            ListingRuleLocalDto.FolderIdentifierDto.IMPORTANT -> SystemFolderIdentifier.IMPORTANT

            ListingRuleLocalDto.FolderIdentifierDto.PROMOTIONS -> ClassicBinderIdentifier.PROMOTIONS
            ListingRuleLocalDto.FolderIdentifierDto.NEWSLETTERS -> ClassicBinderIdentifier.NEWSLETTERS
            ListingRuleLocalDto.FolderIdentifierDto.SOCIAL -> ClassicBinderIdentifier.SOCIAL
            ListingRuleLocalDto.FolderIdentifierDto.NOTIFICATIONS -> ClassicBinderIdentifier.NOTIFICATIONS
            ListingRuleLocalDto.FolderIdentifierDto.SHOPPING -> ClassicBinderIdentifier.SHOPPING
            ListingRuleLocalDto.FolderIdentifierDto.MONEY -> ClassicBinderIdentifier.MONEY
            ListingRuleLocalDto.FolderIdentifierDto.BOOKING -> ClassicBinderIdentifier.BOOKING
            ListingRuleLocalDto.FolderIdentifierDto.PRESCRIPTIONS -> ClassicBinderIdentifier.PRESCRIPTIONS
            ListingRuleLocalDto.FolderIdentifierDto.SCHOOL -> ClassicBinderIdentifier.SCHOOL
            ListingRuleLocalDto.FolderIdentifierDto.GAMING -> ClassicBinderIdentifier.GAMING

            ListingRuleLocalDto.FolderIdentifierDto.OTHER -> SimplifiedBinderIdentifier.OTHER
        }
}

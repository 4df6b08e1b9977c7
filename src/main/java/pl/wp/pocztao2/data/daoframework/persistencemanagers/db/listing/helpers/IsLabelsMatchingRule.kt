package pl.wp.pocztao2.data.daoframework.persistencemanagers.db.listing.helpers

import pl.wp.domain.data.model.FolderListingRule

class IsLabelsMatchingRule {
    /**
     * An empty anyOf imposes no constraint, whereas any() alone would be false on empty.
     */
    fun matchesLabels(labels: List<Int>, rule: FolderListingRule): Boolean =
        rule.allOf.all { it in labels } &&
            (rule.anyOf.isEmpty() || rule.anyOf.any { it in labels }) &&
            rule.noneOf.none { it in labels }
}

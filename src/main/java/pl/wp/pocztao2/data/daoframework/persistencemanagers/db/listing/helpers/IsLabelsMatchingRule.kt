package pl.wp.pocztao2.data.daoframework.persistencemanagers.db.listing.helpers

import pl.wp.domain.data.model.FolderListingRule

class IsLabelsMatchingRule {
    /**
     * An empty requiredLabelIds imposes no constraint, whereas any() alone would be false on
     * empty.
     */
    fun matchesLabels(labels: List<Int>, rule: FolderListingRule): Boolean =
        rule.labelIds.all { it in labels } &&
            (rule.requiredLabelIds.isEmpty() || rule.requiredLabelIds.any { it in labels }) &&
            rule.excludedLabelIds.none { it in labels }
}

package pl.wp.domain.data.model

/**
 * Specifies mode for folder listing, that is suited for given user.
 * Folder listing is used for rendering binders.
 */
sealed interface BindersListingRuleMode {

    /**
     * Each subtype narrows this to its own rule type, all sharing id, allOf, anyOf and noneOf from
     * FolderListingRule.
     */
    val rules: List<FolderListingRule>

    /**
     * ruleset, that is used for simplified mode of [BindersMode].
     * Prescribed LABEL folders, along with USER and USER_LABEL is defined by this ruleset.
     */
    data class Simplified(
        override val rules: List<SimplifiedBinderFolderListingRule>,
    ) :
        BindersListingRuleMode {

        // Unlike the classic rule, this carries no enabled flag.
        data class SimplifiedBinderFolderListingRule(
            override val id: SimplifiedBinderIdentifier,
            override val allOf: List<FolderType>,
            override val anyOf: List<FolderType>,
            override val noneOf: List<FolderType>,
        ) : FolderListingRule
    }

    /**
     * ruleset, that is used for classic mode of [BindersMode].
     * Specific [ClassicBinderIdentifier] has its own enabled flag, so one can differentiate between them.
     * Supported binders, along with USER and USER_LABEL folders is defined by this ruleset.
     */
    data class Classic(
        override val rules: List<ClassicBinderFolderListingRule>,
    ) :
        BindersListingRuleMode {

        /**
         * enabled is not part of FolderListingRule, so code holding only the interface type cannot
         * read it.
         */
        data class ClassicBinderFolderListingRule(
            override val id: ClassicBinderIdentifier,
            val enabled: Boolean,
            override val allOf: List<FolderType>,
            override val anyOf: List<FolderType>,
            override val noneOf: List<FolderType>,
        ) : FolderListingRule
    }
}

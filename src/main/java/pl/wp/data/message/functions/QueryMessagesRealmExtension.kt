/*
 * Builds Realm conditions on the folderIds field from SourceFolderRules. Each allOf id becomes a
 * chained condition, which Realm AND-s implicitly. The anyOf ids form one OR-ed group, and each
 * noneOf id is negated with not(). matchesAnyOfRules applies all three parts to each rule set and
 * ORs the sets together inside one outer group, so a record matches when it satisfies any single
 * set in full.
 */
package pl.wp.data.message.functions

import io.realm.RealmQuery
import io.realm.kotlin.oneOf
import pl.wp.data.message.local.SourceFolderRules

// Every folder id of the rule has to be present.
internal fun <T> RealmQuery<T>.matchesFolderIds(rules: SourceFolderRules): RealmQuery<T> {
    var query = this
    rules.allOf.forEach { id -> query = query.oneOf("folderIds", arrayOf<Int?>(id)) }
    return query
}

// At least one folder id of the rule has to be present; the conditions are OR-ed inside a group.
internal fun <T> RealmQuery<T>.matchesAnyOfRule(rules: SourceFolderRules): RealmQuery<T> {
    var query = this
    // An empty anyOf is skipped and the query is returned unchanged, so it adds no restriction.
    if (rules.anyOf.isNotEmpty()) {
        var group = beginGroup()
        rules.anyOf.onEachIndexed { index, id ->
            group = group.oneOf("folderIds", arrayOf<Int?>(id))
            // or() is placed only between conditions, never after the last one. For example, ids
            // [3, 5] give (folderIds oneOf 3 OR folderIds oneOf 5).
            if (rules.anyOf.lastIndex != index) {
                group.or()
            }
        }
        query = group.endGroup()
    }
    return query
}

internal fun <T> RealmQuery<T>.matchesAnyOfRules(vararg sourceFolderRules: SourceFolderRules): RealmQuery<T> {
    var query = beginGroup()
    sourceFolderRules.onEachIndexed { index, rules ->
        query = query.matchesFolderIds(rules)
            .matchesAnyOfRule(rules)
            .excludeFolderIds(rules)
        // The three parts of one rule set stay AND-ed together, and separate sets are OR-ed. Rule
        // sets A and B therefore give (A OR B).
        if (sourceFolderRules.lastIndex != index) {
            query.or()
        }
    }
    return query.endGroup()
}

/**
 * Each excluded id gets its own not(), and these negations are AND-ed. A record that matches any
 * noneOf id is therefore rejected.
 */
internal fun <T> RealmQuery<T>.excludeFolderIds(rules: SourceFolderRules): RealmQuery<T> {
    var query = this
    rules.noneOf.forEach { id ->
        query = query.not().oneOf("folderIds", arrayOf<Int?>(id))
    }
    return query
}

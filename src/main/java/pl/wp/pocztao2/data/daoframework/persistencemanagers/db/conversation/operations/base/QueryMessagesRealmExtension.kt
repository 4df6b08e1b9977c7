package pl.wp.pocztao2.data.daoframework.persistencemanagers.db.conversation.operations.base

import io.realm.RealmQuery
import io.realm.kotlin.oneOf
import pl.wp.pocztao2.data.daoframework.syncmanagers.conversation.SourceFolderRules
import pl.wp.pocztao2.data.model.realm.messages.MessageRealm

/**
 * Each chained oneOf is ANDed, so a message must carry every label in allOfLabels. An empty list
 * leaves the query unchanged.
 */
fun RealmQuery<MessageRealm>.matchesAllOfRule(rules: SourceFolderRules): RealmQuery<MessageRealm> {
    var mainCondition = this

    rules.allOfLabels.forEach { label -> mainCondition = mainCondition.oneOf("labels", arrayOf(label)) }

    return mainCondition
}

fun RealmQuery<MessageRealm>.matchesAnyOfOfRule(rules: SourceFolderRules): RealmQuery<MessageRealm> {
    var mainCondition = this
    // No group is opened when anyOfLabels is empty, so the query is left unchanged.
    if (rules.anyOfLabels.isNotEmpty()) {
        var anyOfLabelsCondition = mainCondition.beginGroup()
        rules.anyOfLabels.forEachIndexed { index, label ->
            anyOfLabelsCondition = anyOfLabelsCondition.oneOf("labels", arrayOf(label))
            // "or" only between labels, not after the last one
            if (rules.anyOfLabels.lastIndex != index) {
                anyOfLabelsCondition.or()
            }
        }
        mainCondition = anyOfLabelsCondition.endGroup()
    }

    return mainCondition
}

/**
 * Matches messages satisfying any of [sourceFolderRules]; each rule requires all of its labels,
 * at least one of its optional labels and none of its excluded labels.
 */
fun RealmQuery<MessageRealm>.matchesAnyOfRules(vararg sourceFolderRules: SourceFolderRules): RealmQuery<MessageRealm> {
    // The rules are ORed inside one group, so any conditions already on the query apply to the
    // whole alternative. Each rule's own conditions are ANDed together.
    var mainCondition = this.beginGroup()
    sourceFolderRules.forEachIndexed { index, sourceFolderRule ->
        mainCondition = mainCondition.matchesAllOfRule(sourceFolderRule)
            .matchesAnyOfOfRule(sourceFolderRule)
            .excludesRule(sourceFolderRule)

        if (sourceFolderRules.lastIndex != index) {
            mainCondition.or()
        }
    }
    mainCondition = mainCondition.endGroup()

    return mainCondition
}

fun RealmQuery<MessageRealm>.excludesRule(rules: SourceFolderRules): RealmQuery<MessageRealm> {
    var mainCondition = this

    if (rules.noneOfLabels.isNotEmpty()) {
        // not() negates only the next condition, so each excluded label is negated separately.
        // This means the message must have none of them.
        rules.noneOfLabels.forEach { labelIndex ->
            mainCondition = mainCondition.not().oneOf("labels", arrayOf(labelIndex))
        }
    }

    return mainCondition
}

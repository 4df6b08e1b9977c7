package pl.wp.pocztao2.data.daoframework.persistencemanagers.db.conversation.operations.base

import io.realm.RealmQuery
import io.realm.kotlin.oneOf
import pl.wp.data.message.local.SourceFolderRules
import pl.wp.pocztao2.data.model.realm.messages.MessageRealm

/**
 * Each chained oneOf is ANDed, so a message must carry every label in allOf. An empty list
 * leaves the query unchanged.
 */
fun RealmQuery<MessageRealm>.matchesAllOfRule(rules: SourceFolderRules): RealmQuery<MessageRealm> {
    var mainCondition = this

    rules.allOf.forEach { label -> mainCondition = mainCondition.oneOf("labels", arrayOf<Int?>(label)) }

    return mainCondition
}

fun RealmQuery<MessageRealm>.matchesAnyOfOfRule(rules: SourceFolderRules): RealmQuery<MessageRealm> {
    var mainCondition = this
    // No group is opened when anyOf is empty, so the query is left unchanged.
    if (rules.anyOf.isNotEmpty()) {
        var anyOfLabelsCondition = mainCondition.beginGroup()
        rules.anyOf.forEachIndexed { index, label ->
            anyOfLabelsCondition = anyOfLabelsCondition.oneOf("labels", arrayOf<Int?>(label))
            // "or" only between labels, not after the last one
            if (rules.anyOf.lastIndex != index) {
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

    if (rules.noneOf.isNotEmpty()) {
        // not() negates only the next condition, so each excluded label is negated separately.
        // This means the message must have none of them.
        rules.noneOf.forEach { labelIndex ->
            mainCondition = mainCondition.not().oneOf("labels", arrayOf<Int?>(labelIndex))
        }
    }

    return mainCondition
}

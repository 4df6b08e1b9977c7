/*
 * Finds a conversation's latest modification time from its messages.
 */
@file:JvmName("ConversationUtilsKt")

package pl.wp.pocztao2.data.daoframework.persistencemanagers.db.conversation.helpers

import java.util.Collections

import pl.wp.data.message.local.ConversationLocalDto
import pl.wp.pocztao2.utils.Utils

/**
 * The message that MessageModificationComparator ranks highest supplies the result; null or empty
 * messages, or a null value on that message, give 0L.
 */
fun getLastModificationDate(conversationRealm: ConversationLocalDto): Long = conversationRealm.getMessagesValue()
        ?.toCollection(ArrayList())
        .takeUnless { Utils.isCollectionEmpty(it) }
        ?.let { Collections.max(it, MessageModificationComparator()) }
        ?.modificationDateMillisValue
        ?: 0L

/*
 * Turns a stored conversation into the Conversation model shown under one folder's listing rule.
 * The folder's rule, the full listing rules, the aliases and the flashcards options are fixed when
 * the mapper is built. map hands them, together with the stored conversation, to a
 * ConversationBuilder taken from the Hilt singleton component, and returns what the builder
 * builds.
 */
package pl.wp.pocztao2.data.daoframework.persistencemanagers.db.conversation.mappers

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent
import pl.wp.data.message.local.ConversationLocalDto
import pl.wp.domain.data.model.FlashcardsOptions
import pl.wp.domain.data.model.FolderListingRule
import pl.wp.domain.data.model.ListingRules
import pl.wp.pocztao2.ApplicationPoczta
import pl.wp.pocztao2.data.base.Mapper
import pl.wp.pocztao2.data.model.pojo.conversation.Conversation
import pl.wp.pocztao2.data.model.pojo.profile.Alias
import pl.wp.pocztao2.data.model.pojobuilders.ConversationBuilder

/**
 * Builds the Conversation of a stored conversation as the given folder lists it; no stored
 * conversation gives null. Operations made without injection reach the builder through the app's
 * component.
 */
class ConversationMapper(
    private val folderListingRule: FolderListingRule,
    private val listingRules: ListingRules,
    private val aliases: Iterable<Alias>?,
    private val flashcardsOptions: FlashcardsOptions?,
) : Mapper<ConversationLocalDto?, Conversation?> {

    override fun map(from: ConversationLocalDto?): Conversation? = from?.let {
        // The factory is looked up again on every non-null call, which needs
        // ApplicationPoczta.context to be set. A null input returns before any lookup.
        EntryPointAccessors
            .fromApplication(ApplicationPoczta.context, ConversationMapperEntryPoint::class.java)
            .conversationBuilderFactory()
            .create(folderListingRule, listingRules, it, aliases, flashcardsOptions)
            .build()
    }

    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface ConversationMapperEntryPoint {
        fun conversationBuilderFactory(): ConversationBuilder.Factory
    }
}

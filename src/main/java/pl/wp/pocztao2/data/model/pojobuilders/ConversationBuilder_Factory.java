/*
 * Assisted-injection factory for ConversationBuilder. Each build combines five values the caller
 * passes in, which describe the listing rules, the conversation, the aliases and the flashcard
 * options, with six collaborators taken from providers. It does not implement Dagger's Factory,
 * because its get() needs those runtime arguments. ConversationBuilder_Factory_Impl exposes it
 * through the ConversationBuilder.Factory interface.
 */
package pl.wp.pocztao2.data.model.pojobuilders;

import dagger.internal.Provider;

import pl.wp.data.message.local.ConversationLocalDto;
import pl.wp.domain.data.model.FlashcardsOptions;
import pl.wp.domain.data.model.FolderListingRule;
import pl.wp.domain.data.model.ListingRules;
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.attachment.helpers.AttachmentSorter;
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.listing.helpers.GetFolderListingRule;
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.listing.helpers.IsLabelsMatchingRule;
import pl.wp.pocztao2.data.model.pojo.messages.mappers.MessageR2PMapper;
import pl.wp.pocztao2.data.model.pojo.profile.Alias;
import pl.wp.pocztao2.utils.resources.GetString;

/**
 * Holds providers only for the injected collaborators. The per-call values are never stored, so
 * one instance can serve any number of conversations.
 */
public final class ConversationBuilder_Factory {
  private final Provider<GetFolderListingRule> getFolderListingRuleProvider;

  private final Provider<IsLabelsMatchingRule> isLabelsMatchingRuleProvider;

  private final Provider<ConversationParticipantsStringBuilder> participantsStringBuilderProvider;

  private final Provider<MessageR2PMapper> messageR2PMapperProvider;

  private final Provider<GetString> getStringProvider;

  private final Provider<AttachmentSorter> attachmentSorterProvider;

  public ConversationBuilder_Factory(Provider<GetFolderListingRule> getFolderListingRuleProvider,
      Provider<IsLabelsMatchingRule> isLabelsMatchingRuleProvider,
      Provider<ConversationParticipantsStringBuilder> participantsStringBuilderProvider,
      Provider<MessageR2PMapper> messageR2PMapperProvider, Provider<GetString> getStringProvider,
      Provider<AttachmentSorter> attachmentSorterProvider) {
    this.getFolderListingRuleProvider = getFolderListingRuleProvider;
    this.isLabelsMatchingRuleProvider = isLabelsMatchingRuleProvider;
    this.participantsStringBuilderProvider = participantsStringBuilderProvider;
    this.messageR2PMapperProvider = messageR2PMapperProvider;
    this.getStringProvider = getStringProvider;
    this.attachmentSorterProvider = attachmentSorterProvider;
  }

  /**
   * Stores the six providers without resolving any of them.
   */
  public static ConversationBuilder_Factory create(
      Provider<GetFolderListingRule> getFolderListingRuleProvider,
      Provider<IsLabelsMatchingRule> isLabelsMatchingRuleProvider,
      Provider<ConversationParticipantsStringBuilder> participantsStringBuilderProvider,
      Provider<MessageR2PMapper> messageR2PMapperProvider, Provider<GetString> getStringProvider,
      Provider<AttachmentSorter> attachmentSorterProvider) {
    return new ConversationBuilder_Factory(getFolderListingRuleProvider, isLabelsMatchingRuleProvider, participantsStringBuilderProvider, messageR2PMapperProvider, getStringProvider, attachmentSorterProvider);
  }

  /**
   * Builds the builder directly. The per-call values come first and the injected collaborators
   * follow, which matches the constructor's parameter order. Callers must keep that order, since
   * several parameters could be confused with one another.
   */
  public static ConversationBuilder newInstance(FolderListingRule folderListingRule,
      ListingRules listingRules, ConversationLocalDto conversation,
      Iterable<? extends Alias> aliases, FlashcardsOptions flashcardsOptions,
      GetFolderListingRule getFolderListingRule, IsLabelsMatchingRule isLabelsMatchingRule,
      ConversationParticipantsStringBuilder participantsStringBuilder,
      MessageR2PMapper messageR2PMapper, GetString getString,
      AttachmentSorter attachmentSorter) {
    return new ConversationBuilder(folderListingRule, listingRules, conversation, aliases, flashcardsOptions, getFolderListingRule, isLabelsMatchingRule, participantsStringBuilder, messageR2PMapper, getString, attachmentSorter);
  }

  /**
   * Entry point used by the assisted factory. It passes the caller's five values through
   * unchanged.
   */
  public ConversationBuilder get(FolderListingRule folderListingRule, ListingRules listingRules,
      ConversationLocalDto conversation, Iterable<? extends Alias> aliases,
      FlashcardsOptions flashcardsOptions) {
    // Every build resolves all six providers again, so unscoped collaborators are new for each
    // ConversationBuilder.
    return newInstance(folderListingRule, listingRules, conversation, aliases, flashcardsOptions, getFolderListingRuleProvider.get(), isLabelsMatchingRuleProvider.get(), participantsStringBuilderProvider.get(), messageR2PMapperProvider.get(), getStringProvider.get(), attachmentSorterProvider.get());
  }
}

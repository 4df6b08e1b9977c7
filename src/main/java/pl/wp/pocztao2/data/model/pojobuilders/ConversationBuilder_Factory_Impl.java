/*
 * Adapts ConversationBuilder_Factory to the ConversationBuilder.Factory interface that other code
 * receives. It forwards each create call to the delegate's get, and its static methods wrap a
 * single adapter in a provider for the dependency graph.
 */
package pl.wp.pocztao2.data.model.pojobuilders;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

import pl.wp.data.message.local.ConversationLocalDto;
import pl.wp.domain.data.model.FlashcardsOptions;
import pl.wp.domain.data.model.FolderListingRule;
import pl.wp.domain.data.model.ListingRules;
import pl.wp.pocztao2.data.model.pojo.profile.Alias;

public final class ConversationBuilder_Factory_Impl implements ConversationBuilder.Factory {
  private final ConversationBuilder_Factory delegateFactory;

  public ConversationBuilder_Factory_Impl(ConversationBuilder_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  /**
   * Passes the five arguments on unchanged, so the delegate adds the injected collaborators.
   */
  @Override
  public ConversationBuilder create(FolderListingRule folderListingRule, ListingRules listingRules,
      ConversationLocalDto conversation, Iterable<? extends Alias> aliases,
      FlashcardsOptions flashcardsOptions) {
    return delegateFactory.get(folderListingRule, listingRules, conversation, aliases, flashcardsOptions);
  }

  /**
   * InstanceFactory hands back the same adapter from every get(). This overload is typed as
   * javax.inject.Provider.
   */
  public static Provider<ConversationBuilder.Factory> create(
      ConversationBuilder_Factory delegateFactory) {
    return InstanceFactory.create(new ConversationBuilder_Factory_Impl(delegateFactory));
  }

  /**
   * Same wrapping as create, but typed as Dagger's internal Provider for wiring code that needs
   * that type.
   */
  public static dagger.internal.Provider<ConversationBuilder.Factory> createFactoryProvider(
      ConversationBuilder_Factory delegateFactory) {
    return InstanceFactory.create(new ConversationBuilder_Factory_Impl(delegateFactory));
  }
}

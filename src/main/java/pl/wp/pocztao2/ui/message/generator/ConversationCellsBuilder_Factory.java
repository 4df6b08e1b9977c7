/*
 * Supplies ConversationCellsBuilder instances for Dagger. create wraps a provider of
 * GetSpamNoticeForMessageCell, and each get pulls a dependency from that provider and passes it to
 * newInstance, which calls the constructor.
 */
package pl.wp.pocztao2.ui.message.generator;

import dagger.internal.Factory;
import javax.inject.Provider;
import pl.wp.pocztao2.ui.message.generator.functions.GetSpamNoticeForMessageCell;

/**
 * get() builds a new ConversationCellsBuilder on every call.
 */
public final class ConversationCellsBuilder_Factory implements Factory<ConversationCellsBuilder> {
  /**
   * Queried again on every get, so whether builders share one GetSpamNoticeForMessageCell depends
   * on how that dependency's provider is scoped.
   */
  private final Provider<GetSpamNoticeForMessageCell> getSpamNoticeForMessageCellProvider;

  public ConversationCellsBuilder_Factory(
      Provider<GetSpamNoticeForMessageCell> getSpamNoticeForMessageCellProvider) {
    this.getSpamNoticeForMessageCellProvider = getSpamNoticeForMessageCellProvider;
  }

  @Override
  public ConversationCellsBuilder get() {
    return newInstance(getSpamNoticeForMessageCellProvider.get());
  }

  public static ConversationCellsBuilder_Factory create(
      Provider<GetSpamNoticeForMessageCell> getSpamNoticeForMessageCellProvider) {
    return new ConversationCellsBuilder_Factory(getSpamNoticeForMessageCellProvider);
  }

  /**
   * Builds a builder directly from a ready dependency, with no provider involved.
   */
  public static ConversationCellsBuilder newInstance(
      GetSpamNoticeForMessageCell getSpamNoticeForMessageCell) {
    return new ConversationCellsBuilder(getSpamNoticeForMessageCell);
  }
}

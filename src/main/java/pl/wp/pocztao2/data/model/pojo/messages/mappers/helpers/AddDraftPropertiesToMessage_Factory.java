/*
 * Supplies AddDraftPropertiesToMessage objects to Dagger's dependency graph. It holds one provider
 * for each of the three collaborators the object needs: a draft-state mapper, the quote helper and
 * the draft-attachment converter. The providers are only resolved when get() is called. The static
 * create and newInstance methods let wiring code build the factory, or the object itself, without
 * going through an instance.
 */
package pl.wp.pocztao2.data.model.pojo.messages.mappers.helpers;

import dagger.internal.Factory;
import dagger.internal.Provider;

import pl.wp.pocztao2.data.model.pojo.messages.mappers.DraftStateR2PMapper;
import pl.wp.pocztao2.data.model.pojo.messages.mappers.GetAttachmentFromDraftAttachment;

public final class AddDraftPropertiesToMessage_Factory implements Factory<AddDraftPropertiesToMessage> {
  private final Provider<DraftStateR2PMapper> draftStateR2PMapperProvider;

  private final Provider<GetMessageWithAddedQuote> getMessageWithAddedQuoteProvider;

  private final Provider<GetAttachmentFromDraftAttachment> getAttachmentFromDraftAttachmentProvider;

  public AddDraftPropertiesToMessage_Factory(
      Provider<DraftStateR2PMapper> draftStateR2PMapperProvider,
      Provider<GetMessageWithAddedQuote> getMessageWithAddedQuoteProvider,
      Provider<GetAttachmentFromDraftAttachment> getAttachmentFromDraftAttachmentProvider) {
    this.draftStateR2PMapperProvider = draftStateR2PMapperProvider;
    this.getMessageWithAddedQuoteProvider = getMessageWithAddedQuoteProvider;
    this.getAttachmentFromDraftAttachmentProvider = getAttachmentFromDraftAttachmentProvider;
  }

  @Override
  public AddDraftPropertiesToMessage get() {
    // Each call asks all three providers for a value and builds a new AddDraftPropertiesToMessage.
    // Whether the collaborators are shared between objects depends on how those providers are
    // scoped.
    return newInstance(draftStateR2PMapperProvider.get(), getMessageWithAddedQuoteProvider.get(), getAttachmentFromDraftAttachmentProvider.get());
  }

  /**
   * Only wraps the providers, so no dependency is created until get() runs.
   */
  public static AddDraftPropertiesToMessage_Factory create(
      Provider<DraftStateR2PMapper> draftStateR2PMapperProvider,
      Provider<GetMessageWithAddedQuote> getMessageWithAddedQuoteProvider,
      Provider<GetAttachmentFromDraftAttachment> getAttachmentFromDraftAttachmentProvider) {
    return new AddDraftPropertiesToMessage_Factory(draftStateR2PMapperProvider, getMessageWithAddedQuoteProvider, getAttachmentFromDraftAttachmentProvider);
  }

  /**
   * Builds the object directly from collaborators that are already resolved. The arguments go to
   * the constructor in the same order they are given here.
   */
  public static AddDraftPropertiesToMessage newInstance(DraftStateR2PMapper draftStateR2PMapper,
      GetMessageWithAddedQuote getMessageWithAddedQuote,
      GetAttachmentFromDraftAttachment getAttachmentFromDraftAttachment) {
    return new AddDraftPropertiesToMessage(draftStateR2PMapper, getMessageWithAddedQuote, getAttachmentFromDraftAttachment);
  }
}

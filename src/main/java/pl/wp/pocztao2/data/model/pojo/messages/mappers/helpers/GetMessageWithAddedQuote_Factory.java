/*
 * Dagger factory that builds GetMessageWithAddedQuote around a single
 * DraftQuotePropertiesR2PMapper, which it takes from a provider.
 */
package pl.wp.pocztao2.data.model.pojo.messages.mappers.helpers;

import dagger.internal.Factory;
import dagger.internal.Provider;

import pl.wp.pocztao2.data.model.pojo.messages.mappers.DraftQuotePropertiesR2PMapper;

public final class GetMessageWithAddedQuote_Factory implements Factory<GetMessageWithAddedQuote> {
  private final Provider<DraftQuotePropertiesR2PMapper> draftQuotePropertiesMapperProvider;

  public GetMessageWithAddedQuote_Factory(
      Provider<DraftQuotePropertiesR2PMapper> draftQuotePropertiesMapperProvider) {
    this.draftQuotePropertiesMapperProvider = draftQuotePropertiesMapperProvider;
  }

  @Override
  public GetMessageWithAddedQuote get() {
    // Resolves the mapper on every call, so each returned helper is a new object whose mapper
    // comes from the provider's scope.
    return newInstance(draftQuotePropertiesMapperProvider.get());
  }

  public static GetMessageWithAddedQuote_Factory create(
      Provider<DraftQuotePropertiesR2PMapper> draftQuotePropertiesMapperProvider) {
    return new GetMessageWithAddedQuote_Factory(draftQuotePropertiesMapperProvider);
  }

  /**
   * Bypasses the provider for callers that already hold a mapper.
   */
  public static GetMessageWithAddedQuote newInstance(
      DraftQuotePropertiesR2PMapper draftQuotePropertiesMapper) {
    return new GetMessageWithAddedQuote(draftQuotePropertiesMapper);
  }
}

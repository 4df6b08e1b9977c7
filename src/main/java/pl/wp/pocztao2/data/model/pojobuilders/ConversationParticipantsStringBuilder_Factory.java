/*
 * Dagger factory that builds ConversationParticipantsStringBuilder, whose only dependency is a
 * GetString taken from a provider.
 */
package pl.wp.pocztao2.data.model.pojobuilders;

import dagger.internal.Factory;
import dagger.internal.Provider;

import pl.wp.pocztao2.utils.resources.GetString;

public final class ConversationParticipantsStringBuilder_Factory implements Factory<ConversationParticipantsStringBuilder> {
  private final Provider<GetString> getStringProvider;

  public ConversationParticipantsStringBuilder_Factory(Provider<GetString> getStringProvider) {
    this.getStringProvider = getStringProvider;
  }

  @Override
  public ConversationParticipantsStringBuilder get() {
    // Resolves GetString again on every call and returns a new builder each time.
    return newInstance(getStringProvider.get());
  }

  public static ConversationParticipantsStringBuilder_Factory create(
      Provider<GetString> getStringProvider) {
    return new ConversationParticipantsStringBuilder_Factory(getStringProvider);
  }

  public static ConversationParticipantsStringBuilder newInstance(GetString getString) {
    return new ConversationParticipantsStringBuilder(getString);
  }
}

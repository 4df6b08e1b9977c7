/*
 * Builds a UserAgentGenerator by taking a Context from its Provider and handing it to
 * ApplicationModule.provideUserAgentGenerator. A null result from the module is rejected with a
 * NullPointerException instead of entering the injection graph.
 */
package pl.wp.pocztao2.dagger.modules;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pl.wp.pocztao2.api.helpers.UserAgentGenerator;

/**
 * Supplies the generator from a Context provider; the static provider also lets callers pass the Context in themselves.
 */
public final class ApplicationModule_ProvideUserAgentGeneratorFactory implements Factory<UserAgentGenerator> {
  private final Provider<Context> contextProvider;

  public ApplicationModule_ProvideUserAgentGeneratorFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public UserAgentGenerator get() {
    // The Provider is asked for a Context on every call, so the module method also runs once per
    // get().
    return provideUserAgentGenerator(contextProvider.get());
  }
  public static UserAgentGenerator provideUserAgentGenerator(Context context) {
    return Preconditions.checkNotNull(ApplicationModule.provideUserAgentGenerator(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}

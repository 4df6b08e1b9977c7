package pl.wp.pocztao2.dagger.modules;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import pl.wp.pocztao2.api.helpers.UserAgentGenerator;

/**
 * Holds only the static provider, so callers pass the Context in themselves.
 */
public final class ApplicationModule_ProvideUserAgentGeneratorFactory implements Factory<UserAgentGenerator> {
  public static UserAgentGenerator provideUserAgentGenerator(Context context) {
    // A null generator from the module throws NullPointerException with this message rather than
    // reaching injection sites.
    return Preconditions.checkNotNull(ApplicationModule.provideUserAgentGenerator(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}

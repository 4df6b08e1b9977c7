/*
 * Supplies FirebaseAnalytics by calling provideFirebaseAnalytics on a GoogleDependenciesModule
 * with a Context drawn from a Provider. That module method is an instance method, so the factory
 * keeps the module object and passes it into the static helper together with the Context.
 */
package pl.wp.pocztao2.dagger.modules;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GoogleDependenciesModule_ProvideFirebaseAnalyticsFactory implements Factory<FirebaseAnalytics> {
  public final GoogleDependenciesModule module;

  public final Provider<Context> contextProvider;

  public GoogleDependenciesModule_ProvideFirebaseAnalyticsFactory(GoogleDependenciesModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public FirebaseAnalytics get() {
    // The Context is fetched at each get(), and the module and Context go through the same null
    // check that direct callers of the static helper get.
    return provideFirebaseAnalytics(module, contextProvider.get());
  }

  public static GoogleDependenciesModule_ProvideFirebaseAnalyticsFactory create(
      GoogleDependenciesModule module, Provider<Context> contextProvider) {
    return new GoogleDependenciesModule_ProvideFirebaseAnalyticsFactory(module, contextProvider);
  }

  public static FirebaseAnalytics provideFirebaseAnalytics(GoogleDependenciesModule instance,
      Context context) {
    return Preconditions.checkNotNull(instance.provideFirebaseAnalytics(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}

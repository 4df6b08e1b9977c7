/*
 * Obtains FirebaseCrashlytics from a GoogleDependenciesModule instance, which must be passed in
 * because the module method is not static.
 */
package pl.wp.pocztao2.dagger.modules;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class GoogleDependenciesModule_ProvideFirebaseCrashlyticsFactory implements Factory<FirebaseCrashlytics> {
  public static FirebaseCrashlytics provideFirebaseCrashlytics(GoogleDependenciesModule instance) {
    // A null result throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideFirebaseCrashlytics(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

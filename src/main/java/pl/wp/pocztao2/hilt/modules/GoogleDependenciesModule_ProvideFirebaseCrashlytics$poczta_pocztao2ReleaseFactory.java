/*
 * Supplies FirebaseCrashlytics from the GoogleDependenciesModule companion with no inputs needed,
 * raising a NullPointerException if that companion method returns null.
 */
package pl.wp.pocztao2.hilt.modules;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class GoogleDependenciesModule_ProvideFirebaseCrashlytics$poczta_pocztao2ReleaseFactory implements Factory<FirebaseCrashlytics> {
  public static FirebaseCrashlytics provideFirebaseCrashlytics() {
    return Preconditions.checkNotNullFromProvides(GoogleDependenciesModule.Companion.provideFirebaseCrashlytics());
  }
}

/*
 * Returns the FirebaseAnalytics instance for the given Context from the GoogleDependenciesModule
 * companion, and throws a NullPointerException instead of injecting a null analytics object.
 */
package pl.wp.pocztao2.hilt.modules;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class GoogleDependenciesModule_ProvideFirebaseAnalytics$poczta_pocztao2ReleaseFactory implements Factory<FirebaseAnalytics> {
  public static FirebaseAnalytics provideFirebaseAnalytics(Context context) {
    return Preconditions.checkNotNullFromProvides(GoogleDependenciesModule.Companion.provideFirebaseAnalytics(context));
  }
}

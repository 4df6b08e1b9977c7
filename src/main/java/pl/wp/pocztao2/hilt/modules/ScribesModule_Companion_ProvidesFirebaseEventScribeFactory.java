/*
 * Assembles a FirebaseAnalyticsEventScribe from the given Context and a
 * FirebaseAnalyticsEventMapper by passing both to the ScribesModule companion, and throws a
 * NullPointerException if the companion returns null rather than a scribe.
 */
package pl.wp.pocztao2.hilt.modules;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import pl.wp.scriptorium.firebase_analytics.FirebaseAnalyticsEventMapper;
import pl.wp.scriptorium.firebase_analytics.FirebaseAnalyticsEventScribe;

public abstract class ScribesModule_Companion_ProvidesFirebaseEventScribeFactory implements Factory<FirebaseAnalyticsEventScribe> {
  public static FirebaseAnalyticsEventScribe provideFirebaseEventScribe(Context context,
      FirebaseAnalyticsEventMapper mapper) {
    return Preconditions.checkNotNullFromProvides(ScribesModule.Companion.provideFirebaseEventScribe(context, mapper));
  }
}

/*
 * Supplies FirebaseMessaging from the GoogleDependenciesModule companion; the call takes no
 * arguments, and a null return raises a NullPointerException.
 */
package pl.wp.pocztao2.hilt.modules;

import com.google.firebase.messaging.FirebaseMessaging;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class GoogleDependenciesModule_ProvideFirebaseMessaging$poczta_pocztao2ReleaseFactory implements Factory<FirebaseMessaging> {
  public static FirebaseMessaging provideFirebaseMessaging() {
    return Preconditions.checkNotNullFromProvides(GoogleDependenciesModule.Companion.provideFirebaseMessaging());
  }
}

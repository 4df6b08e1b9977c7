/*
 * Returns a Uri.Builder from the ApplicationModule companion, or throws a NullPointerException if
 * the companion returns null.
 */
package pl.wp.pocztao2.hilt.modules;

import android.net.Uri;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ApplicationModule_Companion_ProvideUriBuilderFactory implements Factory<Uri.Builder> {
  public static Uri.Builder provideUriBuilder() {
    return Preconditions.checkNotNullFromProvides(ApplicationModule.Companion.provideUriBuilder());
  }
}

/*
 * Hands out the GdprConsents built by the AdsModule singleton, and fails with a
 * NullPointerException if the module returns null.
 */
package pl.wp.pocztao2.hilt.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import pl.wp.androidgdpr.GdprConsents;

public abstract class AdsModule_ProvideGdprConsentsCreatorFactory implements Factory<GdprConsents> {
  public static GdprConsents provideGdprConsents() {
    return Preconditions.checkNotNullFromProvides(AdsModule.INSTANCE.provideGdprConsents());
  }
}

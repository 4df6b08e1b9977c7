/*
 * Derives Resources from the given Context through the AndroidModule companion; a null result
 * becomes a NullPointerException at the point where it is provided.
 */
package pl.wp.pocztao2.hilt.modules;

import android.content.Context;
import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class AndroidModule_Companion_ProvideResourcesFactory implements Factory<Resources> {
  public static Resources provideResources(Context context) {
    return Preconditions.checkNotNullFromProvides(AndroidModule.Companion.provideResources(context));
  }
}

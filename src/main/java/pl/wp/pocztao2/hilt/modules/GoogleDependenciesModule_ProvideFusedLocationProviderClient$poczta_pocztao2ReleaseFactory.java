/*
 * Creates a FusedLocationProviderClient for the given Context through the GoogleDependenciesModule
 * companion, and stops with a NullPointerException if the companion returns null instead of a
 * client.
 */
package pl.wp.pocztao2.hilt.modules;

import android.content.Context;

import com.google.android.gms.location.FusedLocationProviderClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class GoogleDependenciesModule_ProvideFusedLocationProviderClient$poczta_pocztao2ReleaseFactory implements Factory<FusedLocationProviderClient> {
  public static FusedLocationProviderClient provideFusedLocationProviderClient(Context context) {
    return Preconditions.checkNotNullFromProvides(GoogleDependenciesModule.Companion.provideFusedLocationProviderClient(context));
  }
}

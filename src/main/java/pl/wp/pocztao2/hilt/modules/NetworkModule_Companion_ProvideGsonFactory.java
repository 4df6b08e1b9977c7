/*
 * Supplies the Gson from the NetworkModule companion, rejecting a null return with a
 * NullPointerException.
 */
package pl.wp.pocztao2.hilt.modules;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class NetworkModule_Companion_ProvideGsonFactory implements Factory<Gson> {
  public static Gson provideGson() {
    return Preconditions.checkNotNullFromProvides(NetworkModule.Companion.provideGson());
  }
}

/*
 * Builds a BlockstoreClient for the given Context through the ApplicationModule companion, and
 * throws a NullPointerException if that call returns null rather than injecting it.
 */
package pl.wp.pocztao2.hilt.modules;

import android.content.Context;

import com.google.android.gms.auth.blockstore.BlockstoreClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ApplicationModule_Companion_ProvideBlockStoreClientFactory implements Factory<BlockstoreClient> {
  public static BlockstoreClient provideBlockStoreClient(Context context) {
    return Preconditions.checkNotNullFromProvides(ApplicationModule.Companion.provideBlockStoreClient(context));
  }
}

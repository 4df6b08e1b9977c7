/*
 * Creates a BillingClient.Builder for the given Context through the GoogleDependenciesModule
 * companion; the builder is handed out as is, and a null is rejected with a NullPointerException.
 */
package pl.wp.pocztao2.hilt.modules;

import android.content.Context;

import com.android.billingclient.api.BillingClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class GoogleDependenciesModule_ProvideBillingClientBuilder$poczta_pocztao2ReleaseFactory implements Factory<BillingClient.Builder> {
  public static BillingClient.Builder provideBillingClientBuilder(Context context) {
    return Preconditions.checkNotNullFromProvides(GoogleDependenciesModule.Companion.provideBillingClientBuilder(context));
  }
}

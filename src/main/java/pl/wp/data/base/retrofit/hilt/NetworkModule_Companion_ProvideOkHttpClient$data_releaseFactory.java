/*
 * Provides the OkHttpClient that NetworkModule.Companion builds with no inputs.
 * checkNotNullFromProvides rejects a null result.
 */
package pl.wp.data.base.retrofit.hilt;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public abstract class NetworkModule_Companion_ProvideOkHttpClient$data_releaseFactory implements Factory<OkHttpClient> {
    public static OkHttpClient provideOkHttpClient$data_release() {
        return (OkHttpClient) Preconditions.checkNotNullFromProvides(NetworkModule.Companion.provideOkHttpClient$data_release());
    }
}

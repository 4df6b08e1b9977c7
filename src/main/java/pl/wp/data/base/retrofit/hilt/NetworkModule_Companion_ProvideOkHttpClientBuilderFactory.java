/*
 * Turns an injected OkHttpClient into an OkHttpClient.Builder through NetworkModule.Companion. It
 * throws if the companion returns null instead of a builder.
 */
package pl.wp.data.base.retrofit.hilt;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public abstract class NetworkModule_Companion_ProvideOkHttpClientBuilderFactory implements Factory<OkHttpClient.Builder> {
    public static OkHttpClient.Builder provideOkHttpClientBuilder(OkHttpClient okHttpClient) {
        return (OkHttpClient.Builder) Preconditions.checkNotNullFromProvides(NetworkModule.Companion.provideOkHttpClientBuilder(okHttpClient));
    }
}

/*
 * Provides the Retrofit.Builder that NetworkModule.Companion creates with no inputs.
 * checkNotNullFromProvides throws rather than returning null.
 */
package pl.wp.data.base.retrofit.hilt;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public abstract class NetworkModule_Companion_ProvideRetrofitBuilder$data_releaseFactory
        implements Factory<Retrofit.Builder> {
    public static Retrofit.Builder provideRetrofitBuilder$data_release() {
        return (Retrofit.Builder) Preconditions.checkNotNullFromProvides(NetworkModule.Companion.provideRetrofitBuilder$data_release());
    }
}

/*
 * Supplies shared networking objects to the Hilt singleton graph: one OkHttpClient for the app,
 * plus fresh builders on each injection.
 */
package pl.wp.data.base.retrofit.hilt

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import okhttp3.OkHttpClient
import retrofit2.Retrofit

@Module
@InstallIn(SingletonComponent::class)
abstract class NetworkModule {

    companion object {

        @Singleton
        @Provides
        @JvmName("provideOkHttpClient\$data_release")
        internal fun provideOkHttpClient(): OkHttpClient = OkHttpClient()

        /**
         * Unscoped, so each consumer gets its own builder. Builders made with newBuilder share the
         * singleton client's connection pool and dispatcher, so a consumer can add interceptors
         * without changing the shared client.
         */
        @Provides
        fun provideOkHttpClientBuilder(okHttpClient: OkHttpClient) = okHttpClient.newBuilder()

        @Provides
        @JvmName("provideRetrofitBuilder\$data_release")
        internal fun provideRetrofitBuilder(): Retrofit.Builder = Retrofit.Builder()
    }
}

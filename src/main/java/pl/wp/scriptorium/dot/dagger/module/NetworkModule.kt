/*
 * Supplies fresh Gson, Retrofit and OkHttp builders plus Retrofit's RxJava 2 call adapter and Gson
 * converter factories for the network layer.
 */
package pl.wp.scriptorium.dot.dagger.module

import com.google.gson.GsonBuilder
import dagger.Module
import dagger.Provides
import okhttp3.OkHttpClient
import pl.wp.scriptorium.dot.retrofit.GsonCreator
import retrofit2.CallAdapter
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

@Module
internal class NetworkModule {

    @Provides
    fun createGsonBuilder() = GsonBuilder()

    @Provides
    fun createCallAdapterFactory(): CallAdapter.Factory = RxJava2CallAdapterFactory.create()

    /**
     * The converter uses the Gson from GsonCreator, not a default instance.
     */
    @Provides
    fun createConverterFactory(gsonCreator: GsonCreator): Converter.Factory =
        GsonConverterFactory.create(gsonCreator.createGson())

    /**
     * With no scope, each provision returns a new unconfigured builder.
     */
    @Provides
    fun createRetrofitBuilder() = Retrofit.Builder()

    @Provides
    fun createOkHttpClientBuilder() = OkHttpClient.Builder()
}

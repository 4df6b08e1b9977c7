package pl.wp.pocztao2.hilt.modules

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import okhttp3.OkHttpClient
import pl.wp.pocztao2.api.ApiCallsConfig
import pl.wp.pocztao2.api.OkHttpClientCreator
import pl.wp.pocztao2.api.gson.GsonCreator
import retrofit2.Converter
import retrofit2.converter.gson.GsonConverterFactory

@Module
@InstallIn(SingletonComponent::class)
abstract class NetworkModule {

    companion object {
        /**
         * Converts the API's bodies with the app's Gson (its date format included).
         */
        @Provides
        fun provideConverterFactory(gsonCreator: GsonCreator): Converter.Factory =
            GsonConverterFactory.create(gsonCreator.createGson())

        /**
         * A new builder for each injection, since GsonCreator configures the one it gets.
         */
        @Provides
        fun provideGsonBuilder(): GsonBuilder = GsonBuilder()

        @Provides
        fun provideGson(): Gson = Gson()

        /**
         * The app's client (cookies, user agent, ETags, error mapping) following redirects.
         */
        @Provides
        fun provideOkHttpClient(okHttpClientCreator: OkHttpClientCreator): OkHttpClient =
            okHttpClientCreator.createClient(ApiCallsConfig(enableAutoRedirects = true))
    }
}

/*
 * Provides JSON converters built by createGsonConverter from the graph's Gson. NetworkModule
 * supplies that Gson as a plain Gson(), without GsonCreator's setup.
 */
package pl.wp.pocztao2.hilt.modules

import com.google.gson.Gson
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import pl.wp.pocztao2.data.store.ExpirableStore
import pl.wp.pocztao2.utils.json.JsonConverter
import pl.wp.pocztao2.utils.json.createGsonConverter

@Module
@InstallIn(SingletonComponent::class)
abstract class JsonConvertersModule {

    companion object {
        /**
         * For ExpirableStore's records: a timestamp plus String data.
         */
        @Provides
        fun provideExpirableDataJsonConverter(gson: Gson): JsonConverter<ExpirableStore.ExpirableData<String>> =
            createGsonConverter(gson)

        @Provides
        fun provideLongJsonConverter(gson: Gson): JsonConverter<Long> = createGsonConverter(gson)
    }
}

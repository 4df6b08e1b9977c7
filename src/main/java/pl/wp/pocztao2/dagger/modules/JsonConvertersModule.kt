/*
 * Dagger module that builds Gson-backed JsonConverter instances for two payload types. Each one is
 * made from the injected Gson and a reflected Type.
 */
package pl.wp.pocztao2.dagger.modules

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import dagger.Module
import dagger.Provides
import pl.wp.pocztao2.data.store.ExpirableStore
import pl.wp.pocztao2.utils.json.GsonConverter
import pl.wp.pocztao2.utils.json.JsonConverter

@Module
class JsonConvertersModule {

    @Provides
    fun provideExpirableDataJsonConverter(gson: Gson): JsonConverter<ExpirableStore.ExpirableData<String>> {
        // An anonymous TypeToken subclass keeps the generic String argument at runtime, which a
        // plain class literal would lose to erasure.
        val objectType = object : TypeToken<ExpirableStore.ExpirableData<String>>() {}.type
        return GsonConverter(objectType, gson)
    }

    @Provides
    fun provideLongJsonConverter(gson: Gson): JsonConverter<Long> {
        val objectType = object : TypeToken<Long>() {}.type
        return GsonConverter(objectType, gson)
    }
}

/*
 * Registers an AppContext wrapping the application context into the Koin instance held by
 * KoinHolder, from the onCreate that Android runs when it creates this provider during app
 * startup. Through Koin internal APIs it builds a scoped BeanDefinition for the root scope by
 * hand, wraps it in a SingleInstanceFactory, and saves that factory in the instance registry under
 * the index key of the primary type and of each secondary type.
 */
package pl.wp.ads

import ad.dispatch.AppContext
import ad.dispatch.AppContextDefinition
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri
import app.di2.KoinHolder
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.definition.indexKey
import org.koin.core.instance.SingleInstanceFactory

@OptIn(KoinInternalApi::class)
class AppContextProvider : ContentProvider() {
    override fun onCreate(): Boolean {
        val koin = KoinHolder.koinApp.koin
        val context = context!!

        val appContext = AppContext(context)

        // registers the app context as an instance of the root scope
        val instanceRegistry = koin.instanceRegistry
        // The null is the qualifier, so lookups match on the AppContext type and root scope
        // qualifier alone.
        val definition = BeanDefinition(
            instanceRegistry._koin.scopeRegistry.rootScope.scopeQualifier,
            AppContext::class,
            null,
            AppContextDefinition(appContext),
            Kind.Scoped,
            emptyList()
        )

        // The factory keeps the first instance it returns, so every lookup gets the same
        // AppContext.
        val instanceFactory = SingleInstanceFactory(definition)
        val mapping = indexKey(definition.primaryType, definition.qualifier, definition.scopeQualifier)
        // The leading true permits overriding, so an existing mapping under the same key is
        // replaced rather than rejected.
        instanceRegistry.saveMapping(
            true,
            mapping,
            instanceFactory
        )

        // The definition was built with an empty secondary type list, so this loop saves no extra
        // mappings.
        definition.secondaryTypes.forEach {
            val secondaryMapping = indexKey(it, definition.qualifier, definition.scopeQualifier)
            instanceRegistry.saveMapping(
                true,
                secondaryMapping,
                instanceFactory
            )
        }

        // Returning true reports to Android that the provider loaded.
        return true
    }

    override fun query(
        uri: Uri,
        projection: Array<out String>?,
        selection: String?,
        selectionArgs: Array<out String>?,
        sortOrder: String?
    ): Cursor? {
        TODO()
    }

    override fun getType(uri: Uri): String? {
        TODO()
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        TODO()
    }

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int {
        TODO()
    }

    override fun update(
        uri: Uri,
        values: ContentValues?,
        selection: String?,
        selectionArgs: Array<out String>?
    ): Int {
        TODO()
    }
}

/*
 * Registers an OkHttp-based loader for GlideUrl models in place of Glide's default network
 * fetcher, so image downloads use an OkHttp client with the injected cookie jar. Glide creates the
 * module itself, so the loader factory is fetched through a Hilt entry point from the application
 * context, lazily on first use during component registration.
 */
package pl.wp.pocztao2.utils.image

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.Registry
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.module.AppGlideModule
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent
import java.io.InputStream
import pl.wp.pocztao2.ApplicationPoczta

@com.bumptech.glide.annotation.GlideModule
class GlideModule : AppGlideModule() {

    private val urlLoaderFactory: GetGlideOkHttpUrlLoader by lazy {
        createUrlLoaderFactory()
    }

    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        // Each call builds a new OkHttp client from a fresh builder.
        registry.replace(GlideUrl::class.java, InputStream::class.java, urlLoaderFactory.createFactory())
    }

    /** Gives access to the injected url loader outside of constructor injection. */
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface GlideModuleEntryPoint {
        fun urlLoaderFactory(): GetGlideOkHttpUrlLoader
    }

    companion object {
        private fun createUrlLoaderFactory(): GetGlideOkHttpUrlLoader =
            EntryPointAccessors
                .fromApplication(ApplicationPoczta.context, GlideModuleEntryPoint::class.java)
                .urlLoaderFactory()
    }
}

/*
 * Dagger component whose factory takes a cookie jar, mapper and error delegate as bound instances
 * and exposes the event scribe built from them.
 */
package pl.wp.scriptorium.dot.dagger

import dagger.BindsInstance
import dagger.Component
import okhttp3.CookieJar
import pl.wp.scriptorium.dot.DotEventScribe
import pl.wp.scriptorium.dot.DotScreenEventMapper
import pl.wp.scriptorium.scribes.base.ScribeErrorDelegate

internal interface DotComponent {

    /**
     * Entry point callers use to send events.
     */
    val eventScribe: DotEventScribe

    @Component.Factory
    interface Factory {
        fun create(
            @BindsInstance cookieJar: CookieJar,
            @BindsInstance mapper: DotScreenEventMapper,
            @BindsInstance scribeErrorDelegate: ScribeErrorDelegate
        ): DotComponent
    }
}

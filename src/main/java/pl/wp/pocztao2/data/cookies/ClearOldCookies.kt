package pl.wp.pocztao2.data.cookies

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import pl.wp.pocztao2.api.helpers.PersistentCookieStore

/**
 * Clears the cookies that the app's older versions kept in their own store; run at start.
 */
class ClearOldCookies @Inject constructor(@ApplicationContext private val context: Context) {

    operator fun invoke() {
        PersistentCookieStore(context).clear()
    }
}

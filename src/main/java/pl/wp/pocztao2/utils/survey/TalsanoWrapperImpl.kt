package pl.wp.pocztao2.utils.survey

import android.content.Context
import com.talsano.surveys.Talsano
import com.talsano.surveys.TalsanoEventListener
import com.talsano.surveys.traits.UserTrait

/**
 * Each override passes its arguments unchanged to one static Talsano call. This keeps callers
 * off the static API, so tests can swap in another TalsanoWrapper.
 */
internal class TalsanoWrapperImpl : TalsanoWrapper {

    override fun stop() {
        Talsano.c()
    }

    override fun trackScreen(screenTag: String) {
        Talsano.h(screenTag)
    }

    override fun setUserTrait(userTrait: UserTrait) {
        Talsano.j(userTrait)
    }

    override fun addEventListener(listener: TalsanoEventListener) {
        Talsano.a(listener)
    }

    override fun init(context: Context) {
        Talsano.e(context)
    }

    override fun trackEvent(eventName: String, params: Map<*, *>) {
        Talsano.g(eventName, params)
    }

    override fun leaveScreen(screenTag: String) {
        Talsano.d(screenTag)
    }
}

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
        Talsano.stop()
    }

    override fun trackScreen(screenTag: String) {
        Talsano.trackScreen(screenTag)
    }

    override fun setUserTrait(userTrait: UserTrait) {
        Talsano.setUserTrait(userTrait)
    }

    override fun addEventListener(listener: TalsanoEventListener) {
        Talsano.addEventListener(listener)
    }

    override fun init(context: Context) {
        Talsano.init(context)
    }

    override fun trackEvent(eventName: String, params: Map<*, *>) {
        Talsano.trackEvent(eventName, params)
    }

    override fun leaveScreen(screenTag: String) {
        Talsano.leaveScreen(screenTag)
    }
}

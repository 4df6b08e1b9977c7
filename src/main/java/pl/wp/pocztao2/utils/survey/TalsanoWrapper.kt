/*
 * Lists the survey SDK calls that Survey makes; Survey's injected constructor supplies
 * TalsanoWrapperImpl, while its internal constructor accepts any implementation.
 */
package pl.wp.pocztao2.utils.survey

import android.content.Context
import com.talsano.surveys.TalsanoEventListener
import com.talsano.surveys.traits.UserTrait

/** The survey SDK's calls that the app makes. */
internal interface TalsanoWrapper {
    fun init(context: Context)
    fun addEventListener(listener: TalsanoEventListener)
    fun setUserTrait(userTrait: UserTrait)
    fun trackEvent(eventName: String, params: Map<*, *>)
    fun trackScreen(screenTag: String)
    fun leaveScreen(screenTag: String)
    fun stop()
}

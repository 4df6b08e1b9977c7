package pl.wp.ui_home

import android.app.Application
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.internal.GeneratedComponentManager
import pl.wp.ads.api.common.PageViewIdProvider
import pl.wp.ui_home.ads.hilt.PageViewIdProviderEntryPoint
import pl.wp.ui_shared.messenger.Message
import pl.wp.ui_shared.messenger.PromptMessage
import pl.wp.ui_shared.messenger.PromptMessageEntryPoint

/**
 * The application as the app's Hilt component makes it for the listing: it hands the composables
 * their entry points (the prompt messages, kept here, and the page view id).
 */
class HomeTestApplication : Application(), GeneratedComponentManager<Any> {
    val messages = mutableListOf<Message>()

    private val component = object : GeneratedComponent, PromptMessageEntryPoint, PageViewIdProviderEntryPoint {
        override val promptMessage = object : PromptMessage {
            override fun showMessage(message: Message) {
                messages += message
            }
        }
        override val pageViewIdProvider = object : PageViewIdProvider {
            override fun getPageViewId() = "page-view-1"
        }
    }

    override fun generatedComponent(): Any = component
}

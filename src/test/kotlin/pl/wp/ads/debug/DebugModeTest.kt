/*
 * Tests the SDK's debug mode across a simulated process start. The init block attaches the SDK's
 * AppContextProvider and then takes the key-value store from the Koin container, so the test
 * writes the flags the SDK reads. Each test first saves "debugModeActive" and then starts
 * DebugModeInitializer. After that it checks the debug button in new activities, the debug screen
 * it opens, and how ENABLE and DISABLE broadcasts change the saved mode.
 */
package pl.wp.ads.debug

import ad.storage.KeyValueStorage
import android.app.Activity
import android.app.Application
import android.content.ContentProvider
import android.content.Intent
import android.content.pm.ProviderInfo
import android.view.View
import android.widget.CheckBox
import androidx.test.core.app.ApplicationProvider
import app.bidrequest.KeyValueStorageHolder
import app.di2.KoinHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import pl.wp.ads.AppContextProvider
import pl.wp.ads.R
import pl.wp.ads.debug.ui.DebugModeActivity

@RunWith(RobolectricTestRunner::class)
class DebugModeTest {

    /**
     * The Robolectric application, which receives the providers, starts activities and delivers
     * the broadcasts.
     */
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val store: KeyValueStorage

    init {
        // The SDK provider is started before the store is read from KoinHolder, and this order is
        // kept.
        start(AppContextProvider())
        store = KoinHolder.koinApp.koin.get<KeyValueStorageHolder>().store
    }

    // The process start as the platform runs it: each provider attached to the Application (Robolectric
    // creates none of its own accord and gives a provider a bare context).
    private fun start(provider: ContentProvider) =
        provider.attachInfo(app, ProviderInfo().apply { authority = provider.javaClass.name })

    /**
     * Null when the activity's window holds no view with the debug button id.
     */
    private fun Activity.debugButton(): View? = window.decorView.findViewById(R.id.debug_button)

    @Test
    fun debugModeSavedOnTurnsOnAtStartAndItsButtonOpensTheDebugScreen() {
        // The flag is written before the initializer starts, because the initializer applies the
        // saved mode when it starts.
        store.putString("debugModeActive", "true")
        // the process start: the initializer applies the saved mode
        start(DebugModeInitializer())

        val first = Robolectric.buildActivity(Activity::class.java).setup()
        val activity = first.get()
        val button = activity.debugButton()
        assertNotNull(button)
        button!!.performClick()
        // The intent the button sent, taken from the application's queue of started activities.
        val started = shadowOf(app).nextStartedActivity
        assertEquals(DebugModeActivity::class.java.name, started.component?.className)

        // The first activity is paused while the debug screen is shown, as it would be when the
        // screen opens over it.
        first.pause()
        val screen = Robolectric.buildActivity(DebugModeActivity::class.java, started).setup()
        // Posted work is run before the checkbox is looked up and clicked.
        ShadowLooper.idleMainLooper()
        screen.get().findViewById<CheckBox>(R.id.consentCheckBox).performClick()
        // the screen keeps the flag in the SDK's store
        assertEquals("true", store.getString("isWebViewDebugEnabled"))
        // The debug screen is closed and the first activity resumed, so the broadcast below
        // reaches a foreground activity that still shows the button.
        screen.pause().stop().destroy()
        first.resume()

        // the DISABLE broadcast turns it off again: the button goes, the mode is saved off
        app.sendBroadcast(Intent("pl.wp.ads.debug.DISABLE"))
        // Running the main looper delivers the broadcast to its receivers.
        ShadowLooper.idleMainLooper()
        assertNull(activity.debugButton())
        assertEquals("false", store.getString("debugModeActive"))
    }

    @Test
    fun anEnableBroadcastWithoutSignatureIsRefused() {
        store.putString("debugModeActive", "false")
        start(DebugModeInitializer())

        // An ENABLE broadcast with no extras must leave the saved mode "false" and add no button
        // to a new activity.
        app.sendBroadcast(Intent("pl.wp.ads.debug.ENABLE"))
        ShadowLooper.idleMainLooper()

        assertEquals("false", store.getString("debugModeActive"))
        assertNull(Robolectric.buildActivity(Activity::class.java).setup().get().debugButton())
    }

    @Test
    fun anEnableBroadcastWithASignatureAndNoKeyIsRefused() {
        store.putString("debugModeActive", "false")
        start(DebugModeInitializer())

        // A "signature" extra alone is not enough either: the mode stays off and no button
        // appears.
        app.sendBroadcast(Intent("pl.wp.ads.debug.ENABLE").putExtra("signature", "AAAA"))
        ShadowLooper.idleMainLooper()

        assertEquals("false", store.getString("debugModeActive"))
        assertNull(Robolectric.buildActivity(Activity::class.java).setup().get().debugButton())
    }
}

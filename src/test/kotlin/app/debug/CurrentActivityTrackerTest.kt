/*
 * Checks that CurrentActivityTracker, registered for the application's activity callbacks, reports
 * the resumed activity as current. An earlier activity pausing must leave a later-resumed one
 * current, and after the current one pauses the tracker reports none.
 */
package app.debug

import android.app.Activity
import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.bidrequest.WebViewReference
import debug.GetCurrentActivity
import debug.ResetDebugSettings
import debug.ResetLocalIds
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CurrentActivityTrackerTest {

    private val reference = WebViewReference()
    /**
     * Shares reference with the tracker's parts, so the test reads the same state the tracker
     * writes.
     */
    private val getCurrentActivity = GetCurrentActivity(reference)

    init {
        ApplicationProvider.getApplicationContext<Application>().registerActivityLifecycleCallbacks(
            CurrentActivityTracker(ResetLocalIds(reference), getCurrentActivity, ResetDebugSettings(reference))
        )
    }

    @Test
    fun theResumedActivityIsCurrentUntilItPauses() {
        // setup runs create, start and resume, which makes the activity current.
        val first = Robolectric.buildActivity(Activity::class.java).setup()
        assertSame(first.get(), getCurrentActivity())

        val second = Robolectric.buildActivity(Activity::class.java).setup()
        // the first one pausing after the second one came up leaves the second one current
        first.pause()
        assertSame(second.get(), getCurrentActivity())

        second.pause()
        assertNull(getCurrentActivity())
    }
}

package pl.wp.pocztao2.start

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import pl.wp.pocztao2.ProdApplicationPoczta
import pl.wp.pocztao2.data.model.pojo.adverts.NativeLink
import pl.wp.pocztao2.ui.adverts.NativeLinkDetailsActivity

/**
 * A native link's details screen, opened with the intent of its own provider (whose only caller, the older inbox, is
 * out of the build): it shows the link's title and sender. The link is the app's ad server's, which nothing here starts.
 */
@RunWith(StartApp.Host::class)
@Config(application = ProdApplicationPoczta::class)
class NativeLinkJobTest {

    @Test
    fun aNativeLinkOpensWithItsTitleAndSender() {
        val link = NativeLink("n1", "c1", "", "form", """{"fields": []}""", "Zamów", "Power Co", "Cheaper power from May", false)
        val context = ApplicationProvider.getApplicationContext<Application>()
        val details = awaitText(launch(NativeLinkDetailsActivity.IntentProvider().createIntent(context, link)), "Cheaper power from May")
        awaitText(details, "Power Co")
    }
}

package pl.wp.pocztao2.services

import android.app.Activity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.test.core.app.ApplicationProvider
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import pl.wp.pocztao2.hilt.modules.GoogleDependenciesModule
import pl.wp.pocztao2.services.google.payments.GooglePaymentsController
import pl.wp.pocztao2.services.google.payments.LifecycleAwareBillingClient
import pl.wp.pocztao2.services.google.payments.PaymentQueryBuildersCreator
import pl.wp.pocztao2.services.payments.PaymentServiceUnavailable

// The pieces are joined here as the app's component joins them; the app's own start is not needed.
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PaymentsTest {

    private val owner = object : LifecycleOwner {
        val registry = LifecycleRegistry.createUnsafe(this)
        override val lifecycle: Lifecycle get() = registry
    }

    @Before
    fun setUp() {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
    }

    @After
    fun tearDown() {
        RxJavaPlugins.reset()
    }

    // With no store on the machine the billing client finds no billing service: nothing is owned,
    // nothing can be bought.
    @Test
    fun withoutAStoreThePurchaseFlowAnswersUnpaid() {
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        val controller = GooglePaymentsController(
            owner.lifecycle,
            LifecycleAwareBillingClient { GoogleDependenciesModule.provideBillingClientBuilder(context) },
            PaymentQueryBuildersCreator()
        )
        owner.registry.currentState = Lifecycle.State.STARTED

        val owned = controller.checkAvailability().test()
        val purchase = controller.launchBillingFlow(
            Robolectric.buildActivity(Activity::class.java).setup().get(), "account", Any()
        ).test()
        shadowOf(Looper.getMainLooper()).idle()

        owned.awaitDone(5, TimeUnit.SECONDS).assertError(PaymentServiceUnavailable::class.java)
        purchase.awaitDone(5, TimeUnit.SECONDS).assertError(PaymentServiceUnavailable::class.java)
        controller.close()
    }
}

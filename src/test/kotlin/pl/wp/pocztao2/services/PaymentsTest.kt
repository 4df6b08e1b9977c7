package pl.wp.pocztao2.services

import android.app.Activity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.test.core.app.ApplicationProvider
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.Store
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import java.math.BigDecimal
import java.util.Currency
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pl.wp.pocztao2.hilt.modules.GoogleDependenciesModule
import pl.wp.pocztao2.services.google.payments.GooglePaymentsController
import pl.wp.pocztao2.services.google.payments.LifecycleAwareBillingClient
import pl.wp.pocztao2.services.google.payments.PaymentQueryBuildersCreator
import pl.wp.pocztao2.services.payments.PurchaseDetails
import pl.wp.pocztao2.services.payments.PurchaseState
import pl.wp.pocztao2.services.payments.UserCancelledError

// The payments controller on the billing client (the store's stand-in answers), joined as the app's component
// joins them; the app's own start is not needed.
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PaymentsTest {

    private val owner = object : LifecycleOwner {
        val registry = LifecycleRegistry.createUnsafe(this)
        override val lifecycle: Lifecycle get() = registry
    }

    private val controller by lazy {
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        GooglePaymentsController(
            owner.lifecycle,
            LifecycleAwareBillingClient { GoogleDependenciesModule.provideBillingClientBuilder(context) },
            PaymentQueryBuildersCreator()
        ).also { owner.registry.currentState = Lifecycle.State.STARTED }
    }

    @Before
    fun setUp() {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
    }

    @After
    fun tearDown() {
        controller.close()
        Store.setPurchases()
        RxJavaPlugins.reset()
    }

    // Prices come in micros; an id that the store doesn't sell is left out; a launched flow that the user
    // cancels reaches the purchases as UserCancelledError, which the premium screen takes as no purchase.
    @Test
    fun productsArePricedByTheStoreAndACancelledFlowEndsAsCancelled() {
        val products = controller.queryProductDetails(listOf("premium_12m", "premium_24m")).test().values().single()
        assertEquals(listOf(Triple("premium_12m", BigDecimal("89.990000"), Currency.getInstance("PLN"))), products.map { Triple(it.id, it.price, it.currency) })

        val purchases = controller.observePurchases().test()
        val launched = controller.launchBillingFlow(
            Robolectric.buildActivity(Activity::class.java).setup().get(), "account", products.single().paymentToken
        ).test()
        launched.assertComplete()
        assertTrue(purchases.values().single().exceptionOrNull() is UserCancelledError)
    }

    // A purchased purchase is completed, a pending one pending; one without its account is left out.
    @Test
    fun theStoresPurchasesAreMappedByStateAndOneWithoutItsAccountIsLeftOut() {
        Store.setPurchases(
            Purchase("premium_1m", "token-1", "pl.wp.mail", "account", Purchase.PurchaseState.PURCHASED),
            Purchase("premium_12m", "token-2", "pl.wp.mail", "account", Purchase.PurchaseState.PENDING),
            Purchase("premium_12m", "token-3", "pl.wp.mail", null, Purchase.PurchaseState.PURCHASED),
        )
        controller.checkAvailability().test().assertValue(
            listOf(
                PurchaseDetails("premium_1m", "pl.wp.mail", "token-1", "account", PurchaseState.COMPLETED),
                PurchaseDetails("premium_12m", "pl.wp.mail", "token-2", "account", PurchaseState.PENDING),
            )
        )
    }
}

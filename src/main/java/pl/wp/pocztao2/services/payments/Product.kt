package pl.wp.pocztao2.services.payments

import java.math.BigDecimal
import java.util.Currency

/**
 * $product objects are Android Platform API-agnostic.
 * $paymentToken has to be forwarded during $launchBillingFlow().
 */
data class Product(
    val id: String,
    val name: String,
    val price: BigDecimal,
    val currency: Currency,
    val paymentToken: Any
)

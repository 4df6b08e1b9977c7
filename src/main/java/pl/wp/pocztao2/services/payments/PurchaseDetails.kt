package pl.wp.pocztao2.services.payments

/**
 * $PurchaseDetails objects get passed from payments subsystem.
 */
data class PurchaseDetails(
    /**
     * Platform sku identifier
     */
    val productId: String,

    /**
     * Application package name
     */
    val packageName: String,

    /**
     * Purchase token.
     */
    val purchaseToken: String,

    /**
     * Hash provided by gru in order to identify the current user.
     */
    val obfuscatedAccountId: String,

    /**
     * State of the purchase.
     */
    val state: PurchaseState
)

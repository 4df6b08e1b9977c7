/*
 * Holds the package name, package id, purchase token and account id needed to consume one
 * purchase.
 */
package pl.wp.pocztao2.commons.background_work.consume_purchase

import pl.wp.domain.data.model.premium.ObfuscatedAccountId
import pl.wp.domain.data.model.premium.PremiumPackageId

data class ConsumePurchaseParams(
    val packageName: String,
    val packageId: PremiumPackageId,
    val purchaseToken: String,
    val obfuscatedAccountId: ObfuscatedAccountId,
)

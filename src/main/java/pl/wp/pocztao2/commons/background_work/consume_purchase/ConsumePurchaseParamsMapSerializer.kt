/*
 * Converts purchase-consumption parameters to and from a map with fixed string keys, matching the
 * key-value map the worker reads from its input data.
 */
package pl.wp.pocztao2.commons.background_work.consume_purchase

import pl.wp.domain.data.model.premium.ObfuscatedAccountId
import pl.wp.domain.data.model.premium.PremiumPackageId

object ConsumePurchaseParamsMapSerializer {

    fun toMap(
        packageName: String,
        packageId: String,
        purchaseToken: String,
        obfuscatedAccountId: String,
    ) = mapOf(
        "PACKAGE_ID" to packageId,
        "PACKAGE_NAME" to packageName,
        "PURCHASE_TOKEN" to purchaseToken,
        "OBFUSCATED_ACCOUNT_ID" to obfuscatedAccountId,
    )

    fun fromMap(map: Map<String, Any?>): ConsumePurchaseParams? {
        // Any absent, null or non-String value makes the whole result null; empty strings are
        // accepted.
        val packageName = map["PACKAGE_NAME"] as? String ?: return null
        val packageId = map["PACKAGE_ID"] as? String ?: return null
        val purchaseToken = map["PURCHASE_TOKEN"] as? String ?: return null
        val obfuscatedAccountId = map["OBFUSCATED_ACCOUNT_ID"] as? String ?: return null

        return ConsumePurchaseParams(
            packageName = packageName,
            packageId = PremiumPackageId(packageId),
            purchaseToken = purchaseToken,
            obfuscatedAccountId = ObfuscatedAccountId(obfuscatedAccountId),
        )
    }
}

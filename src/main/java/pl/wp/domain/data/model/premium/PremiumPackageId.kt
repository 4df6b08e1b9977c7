/*
 * Typed wrapper for a package id string, shared by packages, promotions and promotion configs.
 */
package pl.wp.domain.data.model.premium

@JvmInline
value class PremiumPackageId(
    val id: String,
)

/*
 * Flat result of decoding a consent string: header numbers, flags as 0 or 1, and each id set as a
 * '0'/'1' string where character n-1 stands for id n.
 */
package pl.wp.androidgdpr.utils.decode

data class ConsentData(
    val cmpSdkId: Int,
    val cmpSdkVersion: Int,
    val policyVersion: Int,
    val publisherCC: String,
    val purposeOneTreatment: Int,
    val useNonStandardStacks: Int,
    val vendorConsents: String,
    val vendorLegitimateInterests: String,
    val purposeConsents: String,
    val purposeLegitimateInterests: String,
    val specialFeaturesOptIns: String,
    val publisherConsent: String,
    val publisherLegitimateInterests: String,
    val publisherCustomPurposesConsents: String,
    val pubCustomPurposesLI: String,
    val publisherRestrictions: List<PublisherRestriction>
)

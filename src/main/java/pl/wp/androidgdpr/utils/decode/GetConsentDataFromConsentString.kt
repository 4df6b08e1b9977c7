/*
 * Turns a consent string into ConsentData: it decodes the string through DecodeConsentString,
 * copies the header fields, turns the flags into 0 or 1, and flattens every id collection into a
 * '0'/'1' string with the same helper. Publisher restrictions keep their purpose id, and their
 * vendor ids are flattened the same way.
 */
package pl.wp.androidgdpr.utils.decode

import java.util.BitSet

class GetConsentDataFromConsentString(
    private val decodeConsentString: DecodeConsentString
) {

    fun getConsentData(consentString: String): ConsentData {
        val decode = decodeConsentString.decode(consentString)

        return ConsentData(
            cmpSdkId = decode.cmpId,
            cmpSdkVersion = decode.cmpVersion,
            policyVersion = decode.tcfPolicyVersion,
            publisherCC = decode.publisherCC,
            purposeOneTreatment = decode.purposeOneTreatment.toConsentInt(),
            useNonStandardStacks = decode.useNonStandardStacks.toConsentInt(),
            vendorConsents = decode.vendorConsent.encodeIds(),
            vendorLegitimateInterests = decode.vendorLegitimateInterest.encodeIds(),
            purposeConsents = decode.purposesConsent.encodeIds(),
            purposeLegitimateInterests = decode.purposesLITransparency.encodeIds(),
            specialFeaturesOptIns = decode.specialFeatureOptIns.encodeIds(),
            publisherConsent = decode.pubPurposesConsent.encodeIds(),
            publisherLegitimateInterests = decode.pubPurposesLITransparency.encodeIds(),
            publisherCustomPurposesConsents = decode.customPurposesConsent.encodeIds(),
            pubCustomPurposesLI = decode.customPurposesLITransparency.encodeIds(),
            publisherRestrictions = decode.publisherRestrictions
                .map {
                    PublisherRestriction(
                        it.purposeId,
                        it.vendorIds.encodeIds()
                    )
                }
        )
    }

    private fun Iterable<Number>.encodeIds(): String = toBitString(this)

    // Position n - 1 of the result is '1' when id n is present.
    private fun toBitString(ids: Iterable<Number>): String {
        // The first id only sets the starting capacity and does not change the result.
        val bitSet = BitSet(ids.firstOrNull()?.toInt() ?: 0)
        for (value in ids) {
            // Ids must be 1 or more, because id 0 gives index -1, which BitSet rejects.
            bitSet.set(value.toInt() - 1)
        }

        // length() is the highest set index plus one, so ids {1, 3} give "101", and an empty input
        // gives "".
        val bits = CharArray(bitSet.length())
        for (positionIx in bits.indices) {
            bits[positionIx] = when (bitSet[positionIx]) {
                true -> '1'
                else -> '0'
            }
        }

        return String(bits)
    }
}

/**
 * Maps true to 1 and false to 0.
 */
private fun Boolean.toConsentInt(): Int = if (this) 1 else 0

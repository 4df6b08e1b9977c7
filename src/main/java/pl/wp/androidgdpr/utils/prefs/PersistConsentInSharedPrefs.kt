/*
 * Stores a TC consent string and the fields decoded from it in the app's default shared
 * preferences under IABTCF_ keys. saveConsent opens one editor and queues removal of every stored
 * consent key. For a non-null string it then queues the raw string, gdprApplies set to 1 and each
 * decoded field, and applies everything at once. A decoding failure is logged and does not stop
 * the raw string and flag from being saved.
 */
package pl.wp.androidgdpr.utils.prefs

import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager
import pl.wp.androidgdpr.utils.decode.ConsentData
import pl.wp.androidgdpr.utils.decode.GetConsentDataFromConsentString
import pl.wp.androidgdpr.utils.decode.PublisherRestriction

class PersistConsentInSharedPrefs(private val consentStringMapper: GetConsentDataFromConsentString) {


    private val gdprAppliesKey = "IABTCF_gdprApplies"

    private val tcStringKey = "IABTCF_TCString"

    private val publisherRestrictionsKey = "IABTCF_PublisherRestrictions"

    /**
     * Each key maps to a getter on the decoded data. The restrictions getter returns a list, which
     * is written as one key per purpose rather than under this key.
     */
    private val prefsKeysToConsentDataMapping: Map<String, (ConsentData) -> Any?> = mapOf(
        "IABTCF_CmpSdkID" to ConsentData::cmpSdkId,
        "IABTCF_CmpSdkVersion" to ConsentData::cmpSdkVersion,
        "IABTCF_PolicyVersion" to ConsentData::policyVersion,
        "IABTCF_PublisherCC" to ConsentData::publisherCC,
        "IABTCF_PurposeOneTreatment" to ConsentData::purposeOneTreatment,
        "IABTCF_UseNonStandardStacks" to ConsentData::useNonStandardStacks,
        "IABTCF_VendorConsents" to ConsentData::vendorConsents,
        "IABTCF_VendorLegitimateInterests" to ConsentData::vendorLegitimateInterests,
        "IABTCF_PurposeConsents" to ConsentData::purposeConsents,
        "IABTCF_PurposeLegitimateInterests" to ConsentData::purposeLegitimateInterests,
        "IABTCF_SpecialFeaturesOptIns" to ConsentData::specialFeaturesOptIns,
        "IABTCF_PublisherConsent" to ConsentData::publisherConsent,
        "IABTCF_PublisherLegitimateInterests" to ConsentData::publisherLegitimateInterests,
        "IABTCF_PublisherCustomPurposesConsents" to ConsentData::publisherCustomPurposesConsents,
        "IABTCF_PublisherCustomPurposesLegitimateInterests" to ConsentData::pubCustomPurposesLI,
        "IABTCF_PublisherRestrictions" to ConsentData::publisherRestrictions
    )

    /**
     * Restriction keys end in a purpose id, so they are found by scanning stored keys for the
     * prefix. Purpose id 3, for example, gives IABTCF_PublisherRestrictions3.
     */
    private fun findPublisherRestrictionKeys(preferences: SharedPreferences): List<String> =
        preferences.all.keys.filter { it.contains(publisherRestrictionsKey) }

    /**
     * The bare restrictions key is left to the prefix scan, which also matches it if it is stored.
     */
    private fun getMappedKeysExceptRestrictions(): Iterable<String> =
        prefsKeysToConsentDataMapping.keys.filter { it != publisherRestrictionsKey }

    private fun getAllConsentKeys(preferences: SharedPreferences) =
        setOf(gdprAppliesKey, tcStringKey) + getMappedKeysExceptRestrictions() + findPublisherRestrictionKeys(
            preferences
        )

    fun saveConsent(context: Context, consentString: String?) {
        val preferences = PreferenceManager.getDefaultSharedPreferences(context)
        with(preferences.edit()) {
            // Old keys are dropped in both branches, so restriction keys for purposes missing from
            // the new string don't linger. A later put on the same key in this editor replaces the
            // queued removal.
            if (consentString == null) {
                removeConsentKeys(preferences)
            } else {
                removeConsentKeys(preferences)
                putConsentString(consentString)
            }
            apply()
        }
    }

    private fun SharedPreferences.Editor.putConsentString(consentString: String) {
        putInt(gdprAppliesKey, 1)
        putString(tcStringKey, consentString)
        putConsentDataSafely(consentString)
    }


    private fun SharedPreferences.Editor.putMappedConsentData(consent: String) {
        val consentData: ConsentData = consentStringMapper.getConsentData(consent)
        for (prefsKeysToConsentData in prefsKeysToConsentDataMapping) {
            // The !! throws on a null field, ending the loop, and putConsentDataSafely catches the
            // throw. Keys queued before that point are still applied, and values of other types
            // are skipped.
            when (val value =
                prefsKeysToConsentData.value.invoke(consentData)!!) {
                is Int -> putInt(prefsKeysToConsentData.key, value)
                is String -> putString(prefsKeysToConsentData.key, value)
                is List<*> -> value
                    .filterIsInstance<PublisherRestriction>().forEach {
                        putString(
                            publisherRestrictionsKey + it.purposeId,
                            it.vendorsRestrictions
                        )
                    }
            }
        }
    }


    private fun SharedPreferences.Editor.removeConsentKeys(prefs: SharedPreferences) {
        for (consentKey in getAllConsentKeys(prefs)) {
            remove(consentKey)
        }
    }

    /**
     * Catching here lets saveConsent still apply the already queued TC string and gdprApplies
     * flag.
     */
    private fun SharedPreferences.Editor.putConsentDataSafely(consent: String) {
        try {
            putMappedConsentData(consent)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

}

/*
 * Builds an Ad Manager banner view from GamCreationParams and starts loading it during
 * construction. Initializers run top to bottom: the view is created with this object as its
 * listener, then init applies the child-directed setting and sends the request. The AdListener
 * callbacks push Success or Fail into a replaying flow that callers read through events.
 */
package ad.creation

import ad.dispatch.AppContext
import android.view.View
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerAdView
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import util.logMessage

// Creates, loads, and manages Google Ad Manager and its AdManagerAdView.
class GamAdView(
	appContext: AppContext,
	private val params: GamCreationParams
) : AdListener(), AdCreation {
	override val events: SharedFlow<AdLoadResult>
		get() = mutableEvents.asSharedFlow()
	/**
	 * With replay = 1 the latest result is kept, so a collector that subscribes after the load
	 * still gets it.
	 */
	private val mutableEvents = MutableSharedFlow<AdLoadResult>(replay = 1)
	
	override val view: View
		get() = adView
	private val context = appContext.context
	/**
	 * This must stay below context, because createAdView reads context while initializers are
	 * still running.
	 */
	private val adView = createAdView()
	
	init {
		applyRequestConfiguration()
		loadAd()
	}
	
	// Set ad targeting and make an ad request.
	private fun loadAd() {
		// Dark mode adds a darkmode key only when set. For example, true sends 1, false sends 0,
		// and null adds no key.
		val requestBuilder = AdManagerAdRequest.Builder()
		
		// Sets optional ad request params
		params.enableDarkMode?.let { enableDarkMode ->
			requestBuilder.addCustomTargeting("darkmode", (if (enableDarkMode) 1 else 0).toString())
		}
		TargetingAction(requestBuilder).let { targetingAction ->
			params.targeting.data.forEach { (key, value) -> targetingAction(key, value) }
		}
		params.ppid?.let {
			requestBuilder.setPublisherProvidedId(it)
		}
		
		// Make ad request
		val adRequest = requestBuilder.build()
		logMessage("GAMCreation", "Targeting: ${adRequest.customTargeting}")
		adView.loadAd(adRequest)
	}
	
	// Sets global policies and settings for an AdMob ad request.
	private fun applyRequestConfiguration() {
		val mobileAds = MobileAds.getRequestConfiguration()
		// This maps the flag to the SDK's true (1) or false (0) value, and the result changes the
		// process-wide request configuration.
		val disableTagTargeting = if (params.disableTargeting) 1 else 0
		
		// Only update the configuration when the value differs.
		if (mobileAds.tagForChildDirectedTreatment != disableTagTargeting) {
			val requestConfig = mobileAds.toBuilder()
				.setTagForChildDirectedTreatment(disableTagTargeting) // Disabled tag targeting
				.build()
			MobileAds.setRequestConfiguration(requestConfig)
		}
	}
	
	// Called when the ad has loaded.
	override fun onAdLoaded() {
		logMessage("GAMCreation", "onAdLoaded")
		mutableEvents.tryEmit(AdLoadResult.Success)
	}
	
	override fun onAdFailedToLoad(err: LoadAdError) {
		logMessage("GAMCreation", "onAdFailedToLoad -> $err")
		mutableEvents.tryEmit(AdLoadResult.Fail)
	}
	
	private fun createAdView(): AdManagerAdView =
		AdManagerAdView(context).apply {
			adUnitId = params.tagId
			adListener = this@GamAdView
			
			// DefaultState uses a standard banner. Otherwise each listed size becomes one
			// candidate AdSize, so 320x50 and 300x250 give two sizes.
			when (val size = params.size) {
				DefaultState -> setAdSize(AdSize.BANNER)
				is SpecificAdSizes ->
					setAdSizes(*size.sizes.map { spec -> AdSize(spec.width, spec.height) }.toTypedArray())
			}
		}
}

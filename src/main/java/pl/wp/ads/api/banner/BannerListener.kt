package pl.wp.ads.api.banner

/**
 * Listener used to get status of ad request.
 */
public interface BannerListener {

    /**
     * Function is called when ad is loaded successfully.
     */
    public fun onAdLoaded()

    /**
     * Function is called when ad fails to load.
     */
    public fun onAdFailed()
}

package ad.state

/**
 * The controller of one placement's ad that a BannerAdRequest (or NativeAdRequest) holds; the ad
 * scope gives its AdContainerBinder under this type.
 */
interface BannerAdController

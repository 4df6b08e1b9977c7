package app.device

/**
 * The provider of the SDK's own info for a bid request (AdParamsFactory's getSdkInfo), which
 * builds its SdkInfo itself.
 */
internal class LayoutLoader

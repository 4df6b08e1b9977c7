package definitions

/**
 * Qualifier of the scope that holds one banner request's BannerParams and listener; the ad scope
 * links to it.
 */
class BannerRequestScopeQualifier

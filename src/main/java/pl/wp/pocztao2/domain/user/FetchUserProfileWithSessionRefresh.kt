package pl.wp.pocztao2.domain.user

import javax.inject.Inject

/**
 * Named by DialogChangeFolder's generated injector, from the version of the dialog that fetched
 * the user's profile itself; the dialog now observes the folders through ObserveTypedFolders, so
 * nothing calls it.
 */
class FetchUserProfileWithSessionRefresh @Inject constructor()

/*
 * Exposes the view model's listing-onboarding close handler as a bound no-argument callback.
 */
package pl.wp.ui_home

@Suppress("FunctionName")
private fun CloseListingOnboarding(onboardingViewModel: OnboardingViewModel): () -> Unit =
    onboardingViewModel::onListingOnboardingClose

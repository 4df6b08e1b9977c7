/*
 * Hilt module that maps the app's mobile-services availability abstractions onto their Google Play
 * implementations and exposes the Play services availability helper. Anyone injecting
 * MobileServicesErrorDialog or GetMobileServicesAvailability receives the Google-specific class.
 */
package pl.wp.pocztao2.hilt.modules

import com.google.android.gms.common.GoogleApiAvailability
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import pl.wp.pocztao2.services.availability.GetMobileServicesAvailability
import pl.wp.pocztao2.services.availability.MobileServicesErrorDialog
import pl.wp.pocztao2.services.google.availability.GetGoogleServicesAvailability
import pl.wp.pocztao2.services.google.availability.GoogleServicesErrorDialog

@Module
@InstallIn(SingletonComponent::class)
class ServicesAvailabilityModule {

    @Provides
    @Singleton
    fun provideGoogleApiAvailability(): GoogleApiAvailability = GoogleApiAvailability.getInstance()

    @Provides
    fun provideMobileServicesErrorDialog(
        dialog: GoogleServicesErrorDialog
    ): MobileServicesErrorDialog = dialog

    @Provides
    fun provideMobileServicesAvailability(
        service: GetGoogleServicesAvailability
    ): GetMobileServicesAvailability = service
}

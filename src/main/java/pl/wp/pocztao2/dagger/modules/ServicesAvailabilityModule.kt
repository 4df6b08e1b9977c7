/*
 * Dagger module, internal to its Kotlin module, that supplies the Play services
 * GoogleApiAvailability instance. It also binds the general mobile-services availability check and
 * error-dialog interfaces to their Google implementations. Consumers inject only the interfaces,
 * so these two bindings decide which implementations they receive.
 */
package pl.wp.pocztao2.dagger.modules

import com.google.android.gms.common.GoogleApiAvailability
import dagger.Module
import dagger.Provides
import pl.wp.pocztao2.services.availability.GetGoogleServicesAvailability
import pl.wp.pocztao2.services.availability.GetMobileServicesAvailability
import pl.wp.pocztao2.services.availability.GoogleServicesErrorDialog
import pl.wp.pocztao2.services.availability.MobileServicesErrorDialog

@Module
internal class ServicesAvailabilityModule {

    @Provides
    fun provideGoogleApiAvailability() : GoogleApiAvailability
            = GoogleApiAvailability.getInstance()

    @Provides
    fun provideMobileServicesErrorDialog(dialog: GoogleServicesErrorDialog)
            : MobileServicesErrorDialog = dialog

    @Provides
    fun provideMobileServicesAvailability(service: GetGoogleServicesAvailability)
            : GetMobileServicesAvailability = service
}

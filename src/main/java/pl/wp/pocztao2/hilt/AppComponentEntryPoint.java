package pl.wp.pocztao2.hilt;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

import pl.wp.pocztao2.push.registration.PushTokenManager;
import pl.wp.pocztao2.services.push.PushMessagingService;
import pl.wp.pocztao2.ui.fragment.dialogs.highlights.DeliveryDetailsDialogFragment;
import pl.wp.pocztao2.ui.fragment.dialogs.highlights.PaymentDetailsDialogFragment;

/**
 * The field injection that the older classes ask for through ApplicationPoczta's getComponent() and
 * getAppComponent() (the component of the app's earlier Dagger graph), served by the app's
 * singleton component.
 */
@EntryPoint
@InstallIn(SingletonComponent.class)
public interface AppComponentEntryPoint {
  void inject(PushMessagingService pushMessagingService);

  void inject(PaymentDetailsDialogFragment paymentDetailsDialogFragment);

  void inject(DeliveryDetailsDialogFragment deliveryDetailsDialogFragment);

  PushTokenManager pushTokenManager();
}

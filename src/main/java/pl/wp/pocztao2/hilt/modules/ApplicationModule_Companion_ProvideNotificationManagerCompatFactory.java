/*
 * Obtains a NotificationManagerCompat for the given Context through the ApplicationModule
 * companion, and fails fast with a NullPointerException when the companion yields null instead of
 * a manager.
 */
package pl.wp.pocztao2.hilt.modules;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ApplicationModule_Companion_ProvideNotificationManagerCompatFactory implements Factory<NotificationManagerCompat> {
  public static NotificationManagerCompat provideNotificationManagerCompat(Context context) {
    return Preconditions.checkNotNullFromProvides(ApplicationModule.Companion.provideNotificationManagerCompat(context));
  }
}

/*
 * Creates a ToastCreator for the given Context through the UiModule companion, and throws a
 * NullPointerException if the companion returns null instead.
 */
package pl.wp.pocztao2.hilt.modules;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import pl.wp.pocztao2.ui.notifications.toasts.info.ToastCreator;

public abstract class UiModule_Companion_ProvideToastCreatorFactory implements Factory<ToastCreator> {
  public static ToastCreator provideToastCreator(Context context) {
    return Preconditions.checkNotNullFromProvides(UiModule.Companion.provideToastCreator(context));
  }
}

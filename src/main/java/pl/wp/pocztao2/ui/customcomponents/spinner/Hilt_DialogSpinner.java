/*
 * A base view for DialogSpinner that runs Hilt field injection from each constructor. The
 * component manager is created on first use and supplies the generated component, which is cast to
 * DialogSpinner_GeneratedInjector to inject this view.
 */
package pl.wp.pocztao2.ui.customcomponents.spinner;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Adds Hilt injection to DialogSpinner: the view component injects it once, when it is built.
 */
public abstract class Hilt_DialogSpinner extends AppCompatTextView implements GeneratedComponentManagerHolder {
  private ViewComponentManager componentManager;

  /**
   * Set before injecting, so a second call to inject does nothing.
   */
  private boolean injected;

  Hilt_DialogSpinner(Context context) {
    super(context);
    inject();
  }

  Hilt_DialogSpinner(Context context, AttributeSet attrs) {
    super(context, attrs);
    inject();
  }

  Hilt_DialogSpinner(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    inject();
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  protected ViewComponentManager createComponentManager() {
    return new ViewComponentManager(this, false);
  }

  @Override
  public final ViewComponentManager componentManager() {
    // Created on the first call and kept for the view's life.
    if (componentManager == null) {
      componentManager = createComponentManager();
    }
    return componentManager;
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((DialogSpinner_GeneratedInjector) this.generatedComponent()).injectDialogSpinner(UnsafeCasts.<DialogSpinner>unsafeCast(this));
    }
  }
}

/*
 * Each constructor calls inject() right after the superclass constructor, so injected fields are
 * set before the subclass's own initialisation runs. inject() takes the component from the lazily
 * created component manager and casts it to RecipientEditTextView_GeneratedInjector to inject this
 * view. The injected flag makes repeat calls do nothing.
 */
package pl.wp.pocztao2.ui.customcomponents.chips;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatMultiAutoCompleteTextView;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Adds Hilt injection to RecipientEditTextView: the view component injects it once, when it is built.
 */
public abstract class Hilt_RecipientEditTextView extends AppCompatMultiAutoCompleteTextView implements GeneratedComponentManagerHolder {
  private ViewComponentManager componentManager;

  private boolean injected;

  Hilt_RecipientEditTextView(Context context) {
    super(context);
    inject();
  }

  Hilt_RecipientEditTextView(Context context, AttributeSet attrs) {
    super(context, attrs);
    inject();
  }

  Hilt_RecipientEditTextView(Context context, AttributeSet attrs, int defStyleAttr) {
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
    // The manager is created on first request and then reused, so every call sees the same
    // component.
    if (componentManager == null) {
      componentManager = createComponentManager();
    }
    return componentManager;
  }

  protected void inject() {
    if (!injected) {
      // The flag is set before injecting, so a call that reaches inject() again during injection
      // does not inject twice.
      injected = true;
      ((RecipientEditTextView_GeneratedInjector) this.generatedComponent()).injectRecipientEditTextView(UnsafeCasts.<RecipientEditTextView>unsafeCast(this));
    }
  }
}

/*
 * View-scoped component that adds inject hooks for RecipientEditTextView and DialogSpinner to
 * ViewComponent, so either custom view can be injected from the same component.
 */
package pl.wp.pocztao2;

import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.internal.GeneratedComponent;

import pl.wp.pocztao2.ui.customcomponents.chips.RecipientEditTextView_GeneratedInjector;
import pl.wp.pocztao2.ui.customcomponents.spinner.DialogSpinner_GeneratedInjector;

public abstract class ProdApplicationPoczta_HiltComponents$ViewC implements ViewComponent, GeneratedComponent, RecipientEditTextView_GeneratedInjector, DialogSpinner_GeneratedInjector {
}

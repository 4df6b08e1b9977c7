/*
 * Wraps a view model as a Function0 whose invoke returns AcquisitionViewModel.deferredValue for
 * the view model captured at construction.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import pl.wp.ui_home.AcquisitionViewModel;

public final class AcquisitionViewModelThunk implements Function0 {
    public final AcquisitionViewModel viewModel;

    public AcquisitionViewModelThunk(AcquisitionViewModel acquisitionViewModel) {
        this.viewModel = acquisitionViewModel;
    }

    @Override
    public final Object invoke() {
        return AcquisitionViewModel.deferredValue(this.viewModel);
    }
}

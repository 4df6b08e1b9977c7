/*
 * Adapts a view model and a mapper, both fixed at construction, to Kotlin's Function1, so a promo
 * panel id arriving as a plain Object reaches AcquisitionViewModel.mapPromoPanel.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import pl.wp.domain.data.model.PromoPanel;
import pl.wp.ui_home.AcquisitionViewModel;

public final class AcquisitionPromoPanelMapper implements Function1 {
    public final Function1 mapper;
    public final AcquisitionViewModel viewModel;

    public AcquisitionPromoPanelMapper(AcquisitionViewModel acquisitionViewModel, Function1 function1) {
        this.viewModel = acquisitionViewModel;
        this.mapper = function1;
    }

    @Override
    public final Object invoke(Object panelId) {
        // The cast throws ClassCastException for anything but a PromoPanelId.
        return AcquisitionViewModel.mapPromoPanel(this.viewModel, this.mapper, (PromoPanel.PromoPanelId) panelId);
    }
}

/*
 * Stateless Function1 that casts its argument to PromoPanelId and returns
 * AcquisitionViewModel.mapPromoPanelId's result for it.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import pl.wp.domain.data.model.PromoPanel;
import pl.wp.ui_home.AcquisitionViewModel;

public final class PromoPanelIdMapper implements Function1 {
    @Override
    public final Object invoke(Object panelId) {
        return AcquisitionViewModel.mapPromoPanelId((PromoPanel.PromoPanelId) panelId);
    }
}

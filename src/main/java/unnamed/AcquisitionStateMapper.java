/*
 * Function1 adapter that casts its argument to AcquisitionState and passes it, with the mapper
 * fixed at construction, to AcquisitionViewModel.mapAcquisitionState.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import pl.wp.ui_home.AcquisitionState;
import pl.wp.ui_home.AcquisitionViewModel;

public final class AcquisitionStateMapper implements Function1 {
    public final Function1 mapper;

    public AcquisitionStateMapper(Function1 function1) {
        this.mapper = function1;
    }

    @Override
    public final Object invoke(Object state) {
        return AcquisitionViewModel.mapAcquisitionState(this.mapper, (AcquisitionState) state);
    }
}

/*
 * Stateless Function2 adapter that casts its two Object arguments and hands them to
 * AcquisitionViewModel.refreshState.
 */
package unnamed;

import com.airbnb.mvrx.Async;

import kotlin.jvm.functions.Function2;

import pl.wp.ui_home.AcquisitionState;
import pl.wp.ui_home.AcquisitionViewModel;

public final class AcquisitionRefresher implements Function2 {
    @Override
    public final Object invoke(Object state, Object result) {
        // A wrong argument type fails here with ClassCastException.
        return AcquisitionViewModel.refreshState((AcquisitionState) state, (Async) result);
    }
}

/*
 * Pushes each emitted screen state into the held activity's views, synchronously inside emit. Four
 * check boxes take the four debug flags in field order, and two text views show the ifa and statId
 * strings.
 */
package app.debugui;

import android.widget.CheckBox;
import android.widget.TextView;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

import pl.wp.ads.debug.ui.DebugModeActivity;

/**
 * {@link FlowCollector} used to collect {@link DebugModeScreenState} and update {@link DebugModeActivity} UI.
 */
public final class DebugModeCollector implements FlowCollector {
    public final DebugModeActivity activity;

    public DebugModeCollector(DebugModeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        // A value of any other type fails here with a ClassCastException, before any view is
        // touched.
        DebugModeScreenState state = (DebugModeScreenState) value;
        ((CheckBox) activity.consentCheckBox.getValue()).setChecked(state.isWebViewDebugEnabled);
        ((CheckBox) activity.trackingCheckBox.getValue()).setChecked(state.isKaflogEnabled);
        ((CheckBox) activity.debugCheckBox.getValue()).setChecked(state.isRekstagingEnabled);
        ((CheckBox) activity.logCheckBox.getValue()).setChecked(state.isNoGAMEnabled);

        ((TextView) activity.ifaText.getValue()).setText(state.ifa);
        ((TextView) activity.statIdText.getValue()).setText(state.statId);
        // Returning Unit rather than a suspension marker tells the coroutine caller that emit
        // finished without suspending.
        return Unit.INSTANCE;
    }
}

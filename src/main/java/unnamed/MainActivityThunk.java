/*
 * Function0 whose invoke returns ActivityMain.dismissStartupPopupsAction for the main activity
 * captured at construction.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import pl.wp.pocztao2.ui.activity.ActivityMain;

public final class MainActivityThunk implements Function0 {
    public final ActivityMain activity;

    public MainActivityThunk(ActivityMain activityMain) {
        this.activity = activityMain;
    }

    @Override
    public final Object invoke() {
        return ActivityMain.dismissStartupPopupsAction(this.activity);
    }
}

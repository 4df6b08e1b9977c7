/*
 * Function0 whose invoke returns ActivityLogin.newLifecycleObserver for the login activity
 * captured at construction.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import pl.wp.pocztao2.ui.activity.login.ActivityLogin;

public final class LoginActivityThunk implements Function0 {
    public final ActivityLogin activity;

    public LoginActivityThunk(ActivityLogin activityLogin) {
        this.activity = activityLogin;
    }

    @Override
    public final Object invoke() {
        return ActivityLogin.newLifecycleObserver(this.activity);
    }
}

/*
 * Static setter that stores the injected Handler into an ActivityBase field.
 */
package pl.wp.pocztao2.ui.activity.base;

import android.os.Handler;

public abstract class ActivityBase_MembersInjector {
    public static void injectHandler(ActivityBase instance, Handler handler) {
        instance.handler = handler;
    }
}

/*
 * Declares the single inject call that fills an ActivityMain's injected fields.
 */
package pl.wp.pocztao2.ui.activity;

public interface ActivityMain_GeneratedInjector {

    void inject(ActivityMain activityMain);
}

/*
 * Applies the app's activity animations by overriding the pending transition with pairs of anim
 * resources: fades, a slide for opening and a reverse slide for finishing.
 * overridePendingTransition acts on the transition just started, so these methods belong right
 * after startActivity or finish, as in startActivityWithSlide; the later methods are aliases.
 */
package pl.wp.pocztao2.utils;

import android.app.Activity;
import android.content.Intent;

import pl.wp.pocztao2.R;

public abstract class UtilsTransitions {

    public static void applyFadeTransition(Activity activity) {
        activity.overridePendingTransition(R.anim.anim_fade_in, R.anim.anim_fade_out);

    }

    public static void applyFinishTranslationTransition(Activity activity) {
        activity.overridePendingTransition(R.anim.anim_translation_in_finish, R.anim.anim_translation_out_finish);
    }

    public static void resetFadeTransition(Activity activity) {
        // Uses the same fade pair as applyFadeTransition.
        activity.overridePendingTransition(R.anim.anim_fade_in, R.anim.anim_fade_out);
    }

    public static void applySlideTransition(Activity activity) {
        activity.overridePendingTransition(R.anim.anim_translation_in, R.anim.anim_translation_out);
    }

    public static void startActivityWithSlide(Activity activity, Intent intent) {
        // The override has to follow startActivity to apply to the transition that this call
        // starts.
        activity.startActivity(intent);
        applySlideTransition(activity);
    }

    // The names under which screens ask for the same transitions: opening slides in, going back
    // and closing slide back out.

    public static void applyOpenTransition(Activity activity) {
        applySlideTransition(activity);
    }

    public static void overrideOpenTransition(Activity activity) {
        applySlideTransition(activity);
    }

    public static void applyEnterTransition(Activity activity) {
        applySlideTransition(activity);
    }

    public static void applyBackTransition(Activity activity) {
        applyFinishTranslationTransition(activity);
    }

    public static void applyCloseTransition(Activity activity) {
        applyFinishTranslationTransition(activity);
    }
}

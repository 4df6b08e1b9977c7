/*
 * Declares the inject method that Hilt's component implements to fill in an ActivityLightbox's
 * fields.
 */
package pl.wp.pocztao2.ui.activity.lightbox;

public interface ActivityLightbox_GeneratedInjector {
  void inject(ActivityLightbox activityLightbox);
}

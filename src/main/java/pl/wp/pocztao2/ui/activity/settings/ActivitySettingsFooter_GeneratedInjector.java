/*
 * Hilt component hook that fills an ActivitySettingsFooter's injected fields.
 */
package pl.wp.pocztao2.ui.activity.settings;

public interface ActivitySettingsFooter_GeneratedInjector {
  void injectFooter(ActivitySettingsFooter activitySettingsFooter);
}

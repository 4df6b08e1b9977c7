/*
 * Hilt component hook that fills an ActivitySettingsVisual's injected fields.
 */
package pl.wp.pocztao2.ui.activity.settings;

public interface ActivitySettingsVisual_GeneratedInjector {
  void injectVisual(ActivitySettingsVisual activitySettingsVisual);
}

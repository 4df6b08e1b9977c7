/*
 * Writes the brand colour provider into the visual settings activity's getBrandColors field, with
 * no check.
 */
package pl.wp.pocztao2.ui.activity.settings;

import pl.wp.ui_shared.theme.GetBrandColors;

public abstract class ActivitySettingsVisual_MembersInjector {
  public static void injectBrandColors(ActivitySettingsVisual instance,
      GetBrandColors brandColors) {
    instance.getBrandColors = brandColors;
  }
}

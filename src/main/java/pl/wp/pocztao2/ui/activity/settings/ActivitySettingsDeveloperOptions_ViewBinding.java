/*
 * Attaches the developer-options buttons to ActivitySettingsDeveloperOptions fields by id and
 * clears them on unbind. The activity calls ButterKnife.bind(this) before it sets listeners, so
 * all three fields are filled by the time they are used.
 */
package pl.wp.pocztao2.ui.activity.settings;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.wp.pocztao2.R;

/**
 * Binds the three buttons that onPreNavigationSetup wires to listeners. Clicks are set there, not here,
 * so unbind only nulls the fields.
 */
public class ActivitySettingsDeveloperOptions_ViewBinding implements Unbinder {
	public ActivitySettingsDeveloperOptions target;

	public ActivitySettingsDeveloperOptions_ViewBinding(ActivitySettingsDeveloperOptions target, View source) {
		this.target = target;

		target.mButtonResetPush = Utils.findRequiredViewAsType(source, R.id.buttonResetPush, "field 'mButtonResetPush'", Button.class);
		target.mButtonLynxConsole = Utils.findRequiredViewAsType(source, R.id.buttonLynxConsole, "field 'mButtonLynxConsole'", Button.class);
		target.mButtonBack = Utils.findRequiredViewAsType(source, R.id.lButtonHeaderBack, "field 'mButtonBack'", ImageButton.class);
	}

	@Override
	public void unbind() {
		ActivitySettingsDeveloperOptions target = this.target;
		// A null target means this binding was already released, and the exception makes a second
		// unbind fail loudly instead of silently.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mButtonResetPush = null;
		target.mButtonLynxConsole = null;
		target.mButtonBack = null;
	}
}

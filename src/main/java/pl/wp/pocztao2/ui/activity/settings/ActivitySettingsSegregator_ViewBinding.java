/*
 * Assigns the fragment container, toolbar and toolbar title of ActivitySettingsSegregator from a
 * source view and nulls them on unbind. The container must be a FrameLayout under
 * settingsSegregatorList, because the activity uses its id as the target of its fragment
 * transaction.
 */
package pl.wp.pocztao2.ui.activity.settings;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.wp.pocztao2.R;

public class ActivitySettingsSegregator_ViewBinding implements Unbinder {
	public ActivitySettingsSegregator target;

	public ActivitySettingsSegregator_ViewBinding(ActivitySettingsSegregator target, View source) {
		this.target = target;

		target.mFragmentContainer = Utils.findRequiredViewAsType(source, R.id.settingsSegregatorList, "field 'mFragmentContainer'", FrameLayout.class);
		target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
		target.lToolbarTitle = Utils.findRequiredViewAsType(source, R.id.lToolbarTitle, "field 'lToolbarTitle'", TextView.class);
	}

	@Override
	public void unbind() {
		ActivitySettingsSegregator target = this.target;
		// A null target means unbind already ran once.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mFragmentContainer = null;
		target.toolbar = null;
		target.lToolbarTitle = null;
	}
}

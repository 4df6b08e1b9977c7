/*
 * Assigns the fragment frame, toolbar and toolbar title of ActivitySettingsSendOpinion from a
 * source view and nulls them in unbind, which throws if called a second time. The field names
 * differ from the names in the error texts: container is reported as fragmentContainer and
 * toolbarTitle keeps its own name, so a missing view shows the text's name.
 */
package pl.wp.pocztao2.ui.activity.settings;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.wp.pocztao2.R;

public class ActivitySettingsSendOpinion_ViewBinding implements Unbinder {
	public ActivitySettingsSendOpinion target;

	public ActivitySettingsSendOpinion_ViewBinding(ActivitySettingsSendOpinion target, View source) {
		this.target = target;

		target.container = Utils.findRequiredViewAsType(source, R.id.lFragmentFrameLayout, "field 'fragmentContainer'", FrameLayout.class);
		target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
		target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.lToolbarTitle, "field 'toolbarTitle'", TextView.class);
	}

	@Override
	public void unbind() {
		ActivitySettingsSendOpinion target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.container = null;
		target.mToolbar = null;
		target.toolbarTitle = null;
	}
}

/*
 * Binds the login activity's fragment container from the source view into the activity and sets it
 * to null on unbind. A second unbind throws because the first has already dropped the target.
 */
package pl.wp.pocztao2.ui.activity.login;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.wp.pocztao2.R;

public class ActivityLogin_ViewBinding implements Unbinder {
	public ActivityLogin target;

	public ActivityLogin_ViewBinding(ActivityLogin target, View source) {
		this.target = target;

		target.fragmentContainer = Utils.findRequiredViewAsType(source, R.id.fragment_container, "field 'fragmentContainer'", FrameLayout.class);
	}

	@Override
	public void unbind() {
		ActivityLogin target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.fragmentContainer = null;
	}
}

/*
 * Stores the content frame from a source view on an ActivityMessage and nulls it again on unbind.
 * findRequiredViewAsType throws if the id is missing or the view is not a FrameLayout.
 */
package pl.wp.pocztao2.ui.activity.message;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.wp.pocztao2.R;

public class ActivityMessage_ViewBinding implements Unbinder {
	public ActivityMessage target;

	public ActivityMessage_ViewBinding(ActivityMessage target, View source) {
		this.target = target;

		target.mFragmentContainer = Utils.findRequiredViewAsType(source, R.id.lFrameLayoutContentHolder, "field 'mFragmentContainer'", FrameLayout.class);
	}

	@Override
	public void unbind() {
		ActivityMessage target = this.target;
		// A null target means unbind already ran.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mFragmentContainer = null;
	}
}

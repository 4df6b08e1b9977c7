/*
 * Looks up the content frame and the previous and next image buttons in a source view and stores
 * them on an ActivityMessageList, then clears them again on unbind. The constructor fills the
 * fields; unbind empties them and can run only once per binding.
 */
package pl.wp.pocztao2.ui.activity.message;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.wp.pocztao2.R;

public class ActivityMessageList_ViewBinding implements Unbinder {
	public ActivityMessageList target;

	public ActivityMessageList_ViewBinding(ActivityMessageList target, View source) {
		this.target = target;

		target.mFragmentContainer = Utils.findRequiredViewAsType(source, R.id.lFrameLayoutContentHolder, "field 'mFragmentContainer'", FrameLayout.class);
		target.mButtonPrev = Utils.findRequiredViewAsType(source, R.id.bActionPrevious, "field 'mButtonPrev'", ImageView.class);
		target.mButtonNext = Utils.findRequiredViewAsType(source, R.id.bActionNext, "field 'mButtonNext'", ImageView.class);
	}

	@Override
	public void unbind() {
		ActivityMessageList target = this.target;
		// A second unbind finds target already null and throws, so each binding is released
		// exactly once.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mFragmentContainer = null;
		target.mButtonPrev = null;
		target.mButtonNext = null;
	}
}

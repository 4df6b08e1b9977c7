/*
 * Finds the lightbox activity's pager, progress wheel, title, back, share and download buttons and
 * status overlay in the source view and stores them on the activity. Unbind sets the same seven
 * fields to null, so the activity no longer holds its views.
 */
package pl.wp.pocztao2.ui.activity.lightbox;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pnikosis.materialishprogress.ProgressWheel;

import pl.wp.pocztao2.R;

public class ActivityLightbox_ViewBinding implements Unbinder {
	public ActivityLightbox target;

	public ActivityLightbox_ViewBinding(ActivityLightbox target, View source) {
		this.target = target;

		target.viewPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'viewPager'", ViewPager.class);
		target.progressWheel = Utils.findRequiredViewAsType(source, R.id.progress, "field 'mProgressBar'", ProgressWheel.class);
		target.titleView = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
		target.backButton = Utils.findRequiredViewAsType(source, R.id.button_back, "field 'buttonBack'", ImageButton.class);
		target.shareButton = Utils.findRequiredViewAsType(source, R.id.button_share, "field 'buttonShare'", ImageButton.class);
		target.downloadButton = Utils.findRequiredViewAsType(source, R.id.button_download, "field 'buttonDownload'", ImageButton.class);
		// The overlay is looked up as a plain View, with no type cast, unlike the six typed
		// lookups above.
		target.overlayView = Utils.findRequiredView(source, R.id.status, "field 'statusBar'");
	}

	@Override
	public void unbind() {
		ActivityLightbox target = this.target;
		// Because target is nulled here, calling unbind a second time throws instead of clearing
		// the fields again.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.viewPager = null;
		target.progressWheel = null;
		target.titleView = null;
		target.backButton = null;
		target.shareButton = null;
		target.downloadButton = null;
		target.overlayView = null;
	}
}

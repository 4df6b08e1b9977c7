/*
 * Assigns the web view, toolbar and toolbar title of ActivitySettingsPrivacy from a source view
 * and clears them on unbind. Each lookup throws if the id is absent or the view has a different
 * type, so a layout missing any of the three cannot be bound.
 */
package pl.wp.pocztao2.ui.activity.settings;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.wp.pocztao2.R;

public class ActivitySettingsPrivacy_ViewBinding implements Unbinder {
	public ActivitySettingsPrivacy target;

	public ActivitySettingsPrivacy_ViewBinding(ActivitySettingsPrivacy target, View source) {
		this.target = target;

		target.mWebView = Utils.findRequiredViewAsType(source, R.id.lWebView, "field 'mWebView'", WebView.class);
		target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
		target.lToolbarTitle = Utils.findRequiredViewAsType(source, R.id.lToolbarTitle, "field 'lToolbarTitle'", TextView.class);
	}

	@Override
	public void unbind() {
		ActivitySettingsPrivacy target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mWebView = null;
		target.toolbar = null;
		target.lToolbarTitle = null;
	}
}

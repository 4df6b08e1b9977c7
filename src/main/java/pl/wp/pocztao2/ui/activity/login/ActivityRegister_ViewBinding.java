/*
 * Binds the registration activity's web view, toolbar and title text into its fields when
 * ButterKnife.bind runs in onPreNavigationSetup, and sets them to null on unbind. A missing view
 * makes the constructor throw, and a second unbind throws.
 */
package pl.wp.pocztao2.ui.activity.login;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.wp.pocztao2.R;

public class ActivityRegister_ViewBinding implements Unbinder {
	public ActivityRegister target;

	public ActivityRegister_ViewBinding(ActivityRegister target, View source) {
		this.target = target;

		target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
		target.toolbar = Utils.findRequiredViewAsType(source, R.id.custom_toolbar, "field 'toolbar'", Toolbar.class);
		target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
	}

	@Override
	public void unbind() {
		ActivityRegister target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.webView = null;
		target.toolbar = null;
		target.toolbarTitle = null;
	}
}

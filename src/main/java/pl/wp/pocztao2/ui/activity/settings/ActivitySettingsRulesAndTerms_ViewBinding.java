/*
 * Assigns the web view, toolbar and toolbar title of ActivitySettingsRulesAndTerms from a source
 * view and clears them on unbind. The web view is looked up by the same literal id that the
 * activity's BindView annotation uses, so the two must change together.
 */
package pl.wp.pocztao2.ui.activity.settings;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.wp.pocztao2.R;

public class ActivitySettingsRulesAndTerms_ViewBinding implements Unbinder {
	public ActivitySettingsRulesAndTerms target;

	public ActivitySettingsRulesAndTerms_ViewBinding(ActivitySettingsRulesAndTerms target, View source) {
		this.target = target;

		target.mWebView = Utils.findRequiredViewAsType(source, 2131230855, "field 'mWebView'", WebView.class);
		target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
		target.lToolbarTitle = Utils.findRequiredViewAsType(source, R.id.lToolbarTitle, "field 'lToolbarTitle'", TextView.class);
	}

	@Override
	public void unbind() {
		ActivitySettingsRulesAndTerms target = this.target;
		// A second unbind throws because target is already null.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mWebView = null;
		target.toolbar = null;
		target.lToolbarTitle = null;
	}
}

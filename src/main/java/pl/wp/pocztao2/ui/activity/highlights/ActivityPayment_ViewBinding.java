/*
 * Copies the payment activity's toolbar, loading view and payment web view from the source view
 * into the activity's fields, and unbind sets them back to null. Each lookup throws an exception
 * naming the field if its id is missing.
 */
package pl.wp.pocztao2.ui.activity.highlights;

import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.wp.pocztao2.R;

public class ActivityPayment_ViewBinding implements Unbinder {
	public ActivityPayment target;

	public ActivityPayment_ViewBinding(ActivityPayment target, View source) {
		this.target = target;

		target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
		target.loadingView = Utils.findRequiredView(source, R.id.progress_wheel, "field 'progressWheel'");
		target.webView = Utils.findRequiredViewAsType(source, R.id.payment_webview, "field 'paymentWebView'", WebView.class);
	}

	@Override
	public void unbind() {
		ActivityPayment target = this.target;
		// Setting target to null first makes a second unbind throw instead of clearing the fields
		// twice.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.toolbar = null;
		target.loadingView = null;
		target.webView = null;
	}
}

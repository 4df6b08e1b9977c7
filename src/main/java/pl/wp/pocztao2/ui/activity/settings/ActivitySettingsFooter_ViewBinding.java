/*
 * Finds the signature edit text, toolbar and toolbar title in a source view, assigns them to
 * ActivitySettingsFooter, and nulls all three on unbind. The edit text is stored in
 * signatureEditText, but the error text names mEditText, so a missing view is reported under that
 * name.
 */
package pl.wp.pocztao2.ui.activity.settings;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.wp.pocztao2.R;

public class ActivitySettingsFooter_ViewBinding implements Unbinder {
	public ActivitySettingsFooter target;

	public ActivitySettingsFooter_ViewBinding(ActivitySettingsFooter target, View source) {
		this.target = target;

		target.signatureEditText = Utils.findRequiredViewAsType(source, R.id.lEditTextSignature, "field 'mEditText'", EditText.class);
		target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
		target.lToolbarTitle = Utils.findRequiredViewAsType(source, R.id.lToolbarTitle, "field 'lToolbarTitle'", TextView.class);
	}

	@Override
	public void unbind() {
		ActivitySettingsFooter target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.signatureEditText = null;
		target.mToolbar = null;
		target.lToolbarTitle = null;
	}
}

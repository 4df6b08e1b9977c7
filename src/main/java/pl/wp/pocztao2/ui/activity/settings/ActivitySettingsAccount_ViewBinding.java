/*
 * Binds the account screen's name, email, toolbar and logout views onto an ActivitySettingsAccount
 * and routes clicks on the logout text to showLogoutDialog. The logout view is also kept in its
 * own field, so unbind can detach its click listener after clearing the activity's fields.
 */
package pl.wp.pocztao2.ui.activity.settings;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pl.wp.pocztao2.R;

public class ActivitySettingsAccount_ViewBinding implements Unbinder {
	public ActivitySettingsAccount target;

	/**
	 * Held apart from target so its listener can still be removed after target is cleared.
	 */
	public View logoutTextView;

	public ActivitySettingsAccount_ViewBinding(final ActivitySettingsAccount target, View source) {
		this.target = target;

		View view;
		view = Utils.findRequiredView(source, R.id.textLogout, "field 'mLogoutTextView' and method 'setLogoutDialog'");
		target.mLogoutTextView = Utils.castView(view, R.id.textLogout, "field 'mLogoutTextView'", TextView.class);
		logoutTextView = view;
		// DebouncingOnClickListener drops a repeated click that arrives before the previous one
		// has been handled, so a double tap does not open the dialog twice.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.showLogoutDialog();
			}
		});
		target.mNameText = Utils.findRequiredViewAsType(source, R.id.textName, "field 'mNameText'", TextView.class);
		target.mEmailText = Utils.findRequiredViewAsType(source, R.id.textEmail, "field 'mEmailText'", TextView.class);
		target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
		target.lToolbarTitle = Utils.findRequiredViewAsType(source, R.id.lToolbarTitle, "field 'lToolbarTitle'", TextView.class);
	}

	@Override
	public void unbind() {
		ActivitySettingsAccount target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mLogoutTextView = null;
		target.mNameText = null;
		target.mEmailText = null;
		target.toolbar = null;
		target.lToolbarTitle = null;

		// Removing the listener drops the view's reference to the anonymous class that holds the
		// activity.
		logoutTextView.setOnClickListener(null);
		logoutTextView = null;
	}
}

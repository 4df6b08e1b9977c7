/*
 * Puts the payment success dialog's header, icon, title, content and confirm button into the
 * dialog's fields, and makes a tap on the confirm button call close. The confirm button view is
 * also kept here, so unbind can remove its listener after it has nulled the dialog's own
 * references.
 */
package pl.wp.pocztao2.ui.activity.highlights;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pl.wp.pocztao2.R;

public class PaymentSuccessActivityDialog_ViewBinding implements Unbinder {
	public PaymentSuccessActivityDialog target;

	/**
	 * Kept apart from the target so that unbind can still reach the button after target is set to
	 * null.
	 */
	public View confirmButtonView;

	public PaymentSuccessActivityDialog_ViewBinding(PaymentSuccessActivityDialog target, View source) {
		this.target = target;

		target.mHeaderView = Utils.findRequiredViewAsType(source, R.id.dialog_header, "field 'mHeaderView'", FrameLayout.class);
		target.mHeaderImageView = Utils.findRequiredViewAsType(source, R.id.dialog_header_icon, "field 'mHeaderImageView'", ImageView.class);
		target.mTitleText = Utils.findRequiredViewAsType(source, R.id.dialog_title, "field 'mTitleText'", TextView.class);
		target.mContentText = Utils.findRequiredViewAsType(source, R.id.dialog_content, "field 'mContentText'", TextView.class);
		View view;
		view = Utils.findRequiredView(source, R.id.dialog_confirm_button, "field 'mConfirmButton' and method 'onConfirmClick'");
		target.mConfirmButton = Utils.castView(view, R.id.dialog_confirm_button, "field 'mConfirmButton'", TextView.class);
		confirmButtonView = view;
		// ButterKnife's debouncing listener drops a click that follows another before the main
		// thread has moved on, so a double tap does not call close twice.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.close(v);
			}
		});
	}

	@Override
	public void unbind() {
		PaymentSuccessActivityDialog target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mHeaderView = null;
		target.mHeaderImageView = null;
		target.mTitleText = null;
		target.mContentText = null;
		target.mConfirmButton = null;

		// Removing the listener stops a late tap from calling close on a dialog whose view fields
		// are already null.
		confirmButtonView.setOnClickListener(null);
		confirmButtonView = null;
	}
}

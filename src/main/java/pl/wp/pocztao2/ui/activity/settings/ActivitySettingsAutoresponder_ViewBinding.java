/*
 * Binds the autoresponder form onto an ActivitySettingsAutoresponder: the start and end date
 * wrappers, their month, day and year texts, the enabled checkbox, the subject and message texts,
 * and the toolbar. A click on either date wrapper is forwarded, with the clicked view, to
 * onStartDateClicked or onEndDateClicked. The two wrappers are also kept on this binding, so
 * unbind can clear their listeners once the activity's fields are nulled.
 */
package pl.wp.pocztao2.ui.activity.settings;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pl.wp.pocztao2.R;

public class ActivitySettingsAutoresponder_ViewBinding implements Unbinder {
	public ActivitySettingsAutoresponder target;

	/**
	 * These two references live on the binding, not the activity, because unbind nulls the
	 * activity's layout fields before it detaches the listeners.
	 */
	public View wrapperDateEndView;
	public View wrapperDateStartView;

	public ActivitySettingsAutoresponder_ViewBinding(final ActivitySettingsAutoresponder target, View source) {
		this.target = target;

		// One local view is reused for both wrappers. Each is first found as a plain View, so the
		// same instance can be cast into the activity field, kept here and given a listener.
		View view;
		view = Utils.findRequiredView(source, R.id.wrapperEndDate, "field 'wrapperDateEnd' and method 'setWrapperDateEndOnClick'");
		target.endDateLayout = Utils.castView(view, R.id.wrapperEndDate, "field 'wrapperDateEnd'", RelativeLayout.class);
		wrapperDateEndView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				// p0 is the wrapper that was tapped, passed on so the handler receives the clicked
				// view.
				target.onEndDateClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.wrapperStartDate, "field 'wrapperDateStart' and method 'setWrapperDateStartOnClick'");
		target.startDateLayout = Utils.castView(view, R.id.wrapperStartDate, "field 'wrapperDateStart'", RelativeLayout.class);
		wrapperDateStartView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onStartDateClicked(p0);
			}
		});
		// The remaining views only need their fields set. A missing id or a view of another type
		// makes findRequiredViewAsType throw while the constructor runs.
		target.startMonthText = Utils.findRequiredViewAsType(source, R.id.textStartMonth, "field 'textStartMonth'", TextView.class);
		target.startDayText = Utils.findRequiredViewAsType(source, R.id.textStartDay, "field 'textStartDay'", TextView.class);
		target.startYearText = Utils.findRequiredViewAsType(source, R.id.textStartYear, "field 'textStartYear'", TextView.class);
		target.endMonthText = Utils.findRequiredViewAsType(source, R.id.textEndMonth, "field 'textEndMonth'", TextView.class);
		target.endDayText = Utils.findRequiredViewAsType(source, R.id.textEndDay, "field 'textEndDay'", TextView.class);
		target.endYearText = Utils.findRequiredViewAsType(source, R.id.textEndYear, "field 'textEndYear'", TextView.class);
		target.enabledCheckBox = Utils.findRequiredViewAsType(source, R.id.statusCheckBoxAutoresponder, "field 'statusCheckBoxAutoresponder'", CheckBox.class);
		target.subjectText = Utils.findRequiredViewAsType(source, R.id.textAutoresponderTitle, "field 'textAutoresponderTitle'", TextView.class);
		target.messageText = Utils.findRequiredViewAsType(source, R.id.textAutoresponderBody, "field 'textAutoresponderBody'", TextView.class);
		target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
		target.lToolbarTitle = Utils.findRequiredViewAsType(source, R.id.lToolbarTitle, "field 'lToolbarTitle'", TextView.class);
	}

	@Override
	public void unbind() {
		ActivitySettingsAutoresponder target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.endDateLayout = null;
		target.startDateLayout = null;
		target.startMonthText = null;
		target.startDayText = null;
		target.startYearText = null;
		target.endMonthText = null;
		target.endDayText = null;
		target.endYearText = null;
		target.enabledCheckBox = null;
		target.subjectText = null;
		target.messageText = null;
		target.toolbar = null;
		target.lToolbarTitle = null;

		// Listeners are removed before the references are dropped, so the views stop calling into
		// the activity.
		wrapperDateEndView.setOnClickListener(null);
		wrapperDateEndView = null;
		wrapperDateStartView.setOnClickListener(null);
		wrapperDateStartView = null;
	}
}

/*
 * Screen for editing the mail autoresponder: an enable flag, a subject, a body, and a start and
 * end date. Each date is shown as separate day, month-name and year texts. onPostNavigationSetup
 * loads the stored settings through AutoresponderDao, and bindAutoresponder copies them into the
 * views. Leaving by back checks the dates, then saveAutoresponder writes the views back into the
 * loaded AutoResponderData and enqueues it. Dates pass between the views and the DAO as yyyy-MM-dd
 * strings, rebuilt from the texts by buildStartDate and buildEndDate. Connection events enable or
 * disable the editable fields while the screen is open.
 */
package pl.wp.pocztao2.ui.activity.settings;

import android.app.Activity;
import android.text.Html;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.text.DateFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import pl.wp.domain.system.network.Connection;
import pl.wp.pocztao2.R;
import pl.wp.pocztao2.commons.eventmanager.EventBinder;
import pl.wp.pocztao2.commons.events.ConnectionChangedEvent;
import pl.wp.pocztao2.data.daoframework.dao.autoresponder.AutoresponderDao;
import pl.wp.pocztao2.data.daoframework.dao.autoresponder.request.GetAutoresponderRequest;
import pl.wp.pocztao2.data.daoframework.dao.autoresponder.request.SetAutoresponderRequest;
import pl.wp.pocztao2.data.daoframework.dao.autoresponder.response.GetAutoresponderResponse;
import pl.wp.pocztao2.data.model.pojo.autoresponder.AutoResponderData;
import pl.wp.pocztao2.databinding.ActivitySettingsAutoResponderBinding;
import pl.wp.pocztao2.statistics.StatsSender;
import pl.wp.pocztao2.ui.fragment.settings.FragmentDialogDatePicker;
import pl.wp.pocztao2.utils.Utils;
import pl.wp.pocztao2.utils.UtilsTransitions;
import pl.wp.pocztao2.utils.UtilsUI;
import pl.wp.scriptorium.ScriptoriumExtensions;
import pl.wp.tools.auxiliary.DateUtils;

public class ActivitySettingsAutoresponder extends Hilt_ActivitySettingsAutoresponder {
    public final Activity activity = this;
    
    public RelativeLayout endDateLayout;
    public RelativeLayout startDateLayout;
    public TextView startMonthText;
    public TextView startDayText;
    public TextView startYearText;
    public TextView endMonthText;
    public TextView endDayText;
    public TextView endYearText;
    public CheckBox enabledCheckBox;
    public TextView subjectText;
    public TextView messageText;
    public Toolbar toolbar;
    public TextView lToolbarTitle;

    public AutoresponderDao autoresponderDao;
    public Connection connection;
    public EventBinder eventBinder;
    public StatsSender statsSender;

    /**
     * Holds the settings from the last error-free load. It stays null until then, and while it is
     * null saveAutoresponder does nothing.
     */
    public AutoResponderData autoResponderData;

    @Override
    public int getLayoutId() {
        return R.layout.activity_settings_auto_responder;
    }

    @Override
    public void onPreNavigationSetup() {
        // The binding is inflated and set as the content here, and every view field is taken from
        // it, so those fields can only be used after this method has run.
        ActivitySettingsAutoResponderBinding binding = ActivitySettingsAutoResponderBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        endDateLayout = binding.activitySettingsAutoResponderWrapperEnd;
        startDateLayout = binding.activitySettingsAutoResponderWrapperStart;
        startMonthText = binding.activitySettingsAutoResponderTextStartMonth;
        startDayText = binding.activitySettingsAutoResponderTextStartDay;
        startYearText = binding.activitySettingsAutoResponderTextStartYear;
        endMonthText = binding.activitySettingsAutoResponderTextEndMonth;
        endDayText = binding.activitySettingsAutoResponderTextEndDay;
        endYearText = binding.activitySettingsAutoResponderTextEndYear;
        enabledCheckBox = binding.statusCheckboxAutoresponder;
        subjectText = binding.fragmentSettingsAutoResponderEdittextTopic;
        messageText = binding.fragmentSettingsAutoResponderEdittextBody;

        Toolbar toolbar = binding.toolbar.toolbar;
        TextView title = binding.toolbar.title;
        
        endDateLayout.setOnClickListener(this::onEndDateClicked);
        startDateLayout.setOnClickListener(this::onStartDateClicked);

        statsSender.trackScreenStart(getClass());
        // Styles only the end-date views; the start-date views keep the look the layout gives
        // them.
        styleDateFields();

        if (toolbar != null) {
            setSupportActionBar(toolbar);
            if (getSupportActionBar() != null) {
                getSupportActionBar().setDisplayShowTitleEnabled(false);
            }
            Utils.setTopNavigationStatusBar(this);
            UtilsUI.styleToolbar(toolbar);
            toolbar.setTitle(R.string.settings_autoresponder_title);
            toolbar.setNavigationOnClickListener(this::onNavigationClicked);
        }

        if (title != null) {
            title.setVisibility(View.VISIBLE);
            title.setText(R.string.settings_autoresponder_title);
        }

        // The fields start disabled when offline. The handler registered below enables them again
        // once a connection event reports being connected.
        if (!connection.isConnected()) {
            setFieldsEnabled(false);
        }
        
        // Unregistered in onDestroy, before the base teardown runs.
        eventBinder.addObjectHandler(ConnectionChangedEvent.class, this::onConnectionChanged).register();
    }

    @Override
    public void onPostNavigationSetup() {
        loadAutoresponder();
    }

    @Override
    public void onBackPressed() {
        // There are three outcomes. Online with the autoresponder on, the dates are checked first,
        // and a bad date keeps the screen open and shows a toast. Online with it off, the settings
        // are saved without any date check. Offline, the screen closes and nothing is sent.
        if (connection.isConnected()) {
            if (enabledCheckBox.isChecked()) {
                if (isStartDateInPast()) {
                    UtilsUI.showToast(R.string.settings_autoresponder_invalid_start_date);
                } else if (!isDateRangeValid()) {
                    UtilsUI.showToast(R.string.settings_autoresponder_invalid_end_date);
                } else {
                    super.onBackPressed();
                    // Saving comes after the base back handling, so a save is enqueued only on the
                    // paths that also close the screen.
                    saveAutoresponder();
                    UtilsTransitions.applyFinishTranslationTransition(activity);
                }
            } else {
                super.onBackPressed();
                saveAutoresponder();
            }
        } else {
            super.onBackPressed();
            UtilsUI.showToast(R.string.settings_not_saved);
        }
    }

    @Override
    public void onDestroy() {
        eventBinder.unregister();
        super.onDestroy();
    }

    @Override public void onPause(){
        statsSender.trackClassEvent(getClass());
        super.onPause();
    }

    @Override public void onResume(){
        super.onResume();
        statsSender.trackScreenEnd(getClass());
    }

    public final void onNavigationClicked(View v) { onBackPressed(); }

    public final void onConnectionChanged(ConnectionChangedEvent event) {
        setConnectionEnabled(event.isConnected());
    }

    public void setConnectionEnabled(boolean enabled) {
        setFieldsEnabled(enabled);
    }

    public final void loadAutoresponder() {
        // Every emission is shown as an error if it carries one. Only error-free responses reach
        // onAutoresponderLoaded, and a failure of the stream itself is only logged.
        autoresponderDao
                .observe(new GetAutoresponderRequest())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(this::showResponseError)
                .filter(getAutoresponderResponse -> getAutoresponderResponse.getError() == null)
                .subscribe(this::onAutoresponderLoaded, this::onLoadError);
    }
    
    public final void onLoadError(Throwable error) {
        ScriptoriumExtensions.logThrowableWithTag(error, this);
    }

    public final boolean isStartDateInPast() {
        Date currentDate;
        Date startDate;
        // This pattern must match the string buildStartDate produces. A new formatter is created
        // on each call.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        try {
            startDate = sdf.parse(buildStartDate());
            currentDate = DateUtils.getStartOfDay(new Date());
            return startDate.before(currentDate);
        } catch (ParseException e) {
            ScriptoriumExtensions.logThrowableWithTag(e, this);
        }
        return false;
    }

    public final void saveAutoresponder() {
        // Nothing is sent without a loaded AutoResponderData, so a screen whose load failed never
        // overwrites the stored settings.
        if (autoResponderData != null) {
            autoResponderData.setEnabled(enabledCheckBox.isChecked());
            autoResponderData.setMessage(messageText.getText().toString());
            autoResponderData.setSubject(subjectText.getText().toString());
            autoResponderData.setFrom(buildStartDate());
            autoResponderData.setTo(buildEndDate());
            // The loaded object is changed in place and then sent, so any of its other fields go
            // out exactly as they were loaded.
            autoresponderDao.enqueue(new SetAutoresponderRequest(autoResponderData));
        }
    }

    public final void setFieldsEnabled(boolean enabled) {
        endDateLayout.setEnabled(enabled);
        startDateLayout.setEnabled(enabled);
        enabledCheckBox.setEnabled(enabled);
        subjectText.setEnabled(enabled);
        messageText.setEnabled(enabled);
    }

    /**
     * The range is valid when the start day is on or before the end day, so equal dates pass. For
     * example, a start of -05 and an end of -03 in the same month make compareTo return a positive
     * value, and the range is rejected. A parse failure is logged and counts as valid.
     */
    public final boolean isDateRangeValid() {
        int diff;
        Date endDate;
        Date startDate;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        try {
            endDate = sdf.parse(buildEndDate());
            startDate = sdf.parse(buildStartDate());
            diff = startDate.compareTo(endDate);
        } catch (ParseException e) {
            ScriptoriumExtensions.logThrowableWithTag(e, this);
            return true;
        }
        return diff <= 0;
    }

    /**
     * Fills the chosen date fields with today's date from the default calendar. The month is
     * written as its full name from DateFormatSymbols, so buildStartDate and buildEndDate can look
     * it up again.
     */
    public final void setDefaultDates(boolean isStart, boolean isEnd) {
        Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);

        if (isStart) {
            startDayText.setText(String.valueOf(day));
            // Calendar.MONTH is zero-based, which matches the index into the month-name array.
            startMonthText.setText((new DateFormatSymbols().getMonths()[month]));
            startYearText.setText(String.valueOf(year));
        }
        if (isEnd) {
            endDayText.setText(String.valueOf(day));
            endMonthText.setText((new DateFormatSymbols().getMonths()[month]));
            endYearText.setText(String.valueOf(year));
        }
    }

    public final void styleDateFields() {
        endDateLayout.setBackgroundResource(R.drawable.background_settings_autoresponder_date);
        endDayText.setTextColor(ContextCompat.getColor(ActivitySettingsAutoresponder.this, R.color.primary50));
        endMonthText.setTextColor(ContextCompat.getColor(ActivitySettingsAutoresponder.this, R.color.gray100));
        endYearText.setTextColor(ContextCompat.getColor(ActivitySettingsAutoresponder.this, R.color.gray100));
    }

    public final void onAutoresponderLoaded(final GetAutoresponderResponse getAutoresponderResponse) {
        autoResponderData = getAutoresponderResponse.getData();
        bindAutoresponder();
    }

    public final void bindAutoresponder() {
        if (autoResponderData != null) {
            enabledCheckBox.setChecked(autoResponderData.isEnabled());
            // Subject and body are rendered from HTML into styled text, and a null value is shown
            // as empty.
            subjectText.setText(autoResponderData.getSubject() != null ? Html.fromHtml(autoResponderData.getSubject()) : "");
            messageText.setText(autoResponderData.getMessage() != null ? Html.fromHtml(autoResponderData.getMessage()) : "");

            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            // One try block covers both dates. If the start date fails to parse, styleDateFields
            // is skipped and the end-date fields are left as they were.
            try {
                if (autoResponderData.getFrom() != null) {
                    Calendar startCalendar = toCalendar(sdf.parse(autoResponderData.getFrom()));
                    startDayText.setText(String.valueOf(startCalendar.get(Calendar.DAY_OF_MONTH)));
                    startMonthText.setText((new DateFormatSymbols().getMonths()[startCalendar.get(Calendar.MONTH)]));
                    startYearText.setText(String.valueOf(startCalendar.get(Calendar.YEAR)));
                } else {
                    setDefaultDates(true, false);
                }
                styleDateFields();
                // An end value of one character or fewer counts as unset and is replaced with
                // today's date.
                if (autoResponderData.getTo() != null && autoResponderData.getTo().length() > 1) {
                    Calendar endCalendar = toCalendar(sdf.parse(autoResponderData.getTo()));
                    endDayText.setText(String.valueOf(endCalendar.get(Calendar.DAY_OF_MONTH)));
                    endMonthText.setText((new DateFormatSymbols().getMonths()[endCalendar.get(Calendar.MONTH)]));
                    endYearText.setText(String.valueOf(endCalendar.get(Calendar.YEAR)));
                } else {
                    setDefaultDates(false, true);
                }
            } catch (Exception e) {
                ScriptoriumExtensions.logThrowableWithTag(e, this);
            }
        }
    }

    public void showEndDatePicker() {
        // The picker receives the three end-date views it works on. The tag tells the two pickers
        // apart in the fragment manager.
        FragmentDialogDatePicker pickerFragment = FragmentDialogDatePicker.newInstance(endDayText, endMonthText, endYearText);
        pickerFragment.show(getSupportFragmentManager(), "datePickerEnd");
    }

    public void showStartDatePicker() {
        FragmentDialogDatePicker pickerFragment = FragmentDialogDatePicker.newInstance(startDayText, startMonthText, startYearText);
        pickerFragment.show(getSupportFragmentManager(), "datePickerStart");
    }

    public final String buildEndDate() {
        // The month number is the position of the displayed name in the default-locale month list,
        // plus one. This relies on setDefaultDates and bindAutoresponder writing names from the
        // same list. A name that is not found gives -1 + 1 = 0, which is written as 00. For
        // example, day text 5 with the third month name gives the year text followed by -03-05.
        int month = Arrays.asList(new DateFormatSymbols().getMonths()).indexOf(endMonthText.getText().toString()) + 1;
        String monthString = month > 9 ? month + "" : "0" + month;
        String dayText = endDayText.getText().toString();
        dayText = dayText.length() < 2 ? "0" + dayText : dayText;
        return endYearText.getText().toString() + '-' + monthString + '-' + dayText;
    }

    public final String buildStartDate() {
        // Built the same way as buildEndDate, but from the start-date views.
        int month = Arrays.asList(new DateFormatSymbols().getMonths()).indexOf(startMonthText.getText().toString()) + 1;
        String monthString = month > 9 ? month + "" : "0" + month;
        String dayText = startDayText.getText().toString();
        dayText = dayText.length() < 2 ? "0" + dayText : dayText;
        return startYearText.getText().toString() + '-' + monthString + '-' + dayText;
    }

    public final Calendar toCalendar(Date date) {
        // Uses the default time zone, the same one the yyyy-MM-dd formatter parsed with, so the
        // day read back is the day that was stored.
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        return c;
    }

    public final void showResponseError(GetAutoresponderResponse getAutoresponderResponse) {
        // Only reports the error. The filter in loadAutoresponder then drops the same response, so
        // no data is bound from it.
        if (getAutoresponderResponse.getError() != null)
            UtilsUI.showError(getAutoresponderResponse.getError(), this, false);
    }

    public final void onStartDateClicked(View v) { showStartDatePicker(); }

    public final void onEndDateClicked(View v) { showEndDatePicker(); }
}

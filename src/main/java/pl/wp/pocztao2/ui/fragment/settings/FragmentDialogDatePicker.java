/*
 * Shows a themed date picker dialog and writes the chosen date into three text views: the day
 * number, the full month name and the year. newInstance keeps direct references to the views and
 * also stores their view ids in the arguments. This lets onDateSet find the views again in the
 * activity when the references are null, as after the fragment is recreated.
 */
package pl.wp.pocztao2.ui.fragment.settings;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import java.text.DateFormatSymbols;
import java.util.Calendar;

import pl.wp.pocztao2.R;

public class FragmentDialogDatePicker extends DialogFragment implements DatePickerDialog.OnDateSetListener {
    /**
     * Argument keys under which newInstance stores the view ids of the three target text views.
     */
    private static final String ARG_DAY_ID = "dayTextId";
    private static final String ARG_MONTH_ID = "monthTextId";
    private static final String ARG_YEAR_ID = "yearTextId";
    public Calendar selectedDate;
    public TextView dayText;
    public TextView monthText;
    public TextView yearText;


    public static FragmentDialogDatePicker newInstance(TextView dayText, TextView monthText, TextView yearText) {
        FragmentDialogDatePicker dlg = new FragmentDialogDatePicker();
        dlg.dayText = dayText;
        dlg.monthText = monthText;
        dlg.yearText = yearText;
        Bundle args = new Bundle();
        args.putInt(ARG_DAY_ID, dayText.getId());
        args.putInt(ARG_MONTH_ID, monthText.getId());
        args.putInt(ARG_YEAR_ID, yearText.getId());
        dlg.setArguments(args);
        return dlg;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // With no preselected date, the picker opens on today's date as given by the default
        // calendar.
        if (selectedDate == null) {
            Calendar c = Calendar.getInstance();
            int year = c.get(Calendar.YEAR);
            int month = c.get(Calendar.MONTH);
            int dayOfMonth = c.get(Calendar.DAY_OF_MONTH);

            return new DatePickerDialog(requireActivity(), R.style.date_picker_dialog, this,
                    year, month, dayOfMonth);
        } else {
            return new DatePickerDialog(requireActivity(), R.style.date_picker_dialog, this,
                    selectedDate.get(Calendar.YEAR),
                    selectedDate.get(Calendar.MONTH),
                    selectedDate.get(Calendar.DAY_OF_MONTH));
        }
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        // If any reference is lost, all three views are looked up by their saved ids; if any is
        // still missing, the chosen date is dropped.
        if (dayText == null || monthText == null || yearText == null) {
            dayText = findText(ARG_DAY_ID);
            monthText = findText(ARG_MONTH_ID);
            yearText = findText(ARG_YEAR_ID);
            if (dayText == null || monthText == null || yearText == null) {
                return;
            }
        }
        dayText.setText(dayOfMonth+"");
        // DatePicker months are zero-based, like the DateFormatSymbols array, so month 2 picks the
        // third month name for the default locale.
        monthText.setText(new DateFormatSymbols().getMonths()[month]);
        yearText.setText(year+"");
    }

    private TextView findText(String key) {
        Bundle args = getArguments();
        if (args == null || getActivity() == null) {
            return null;
        }
        View v = getActivity().findViewById(args.getInt(key, View.NO_ID));
        return v instanceof TextView ? (TextView) v : null;
    }
}

/*
 * Binds the views of one settings layout whose root is a LinearLayout. bind looks up eleven child
 * views and one toolbar subtree by resource id and stores them in final fields through the
 * constructor. Both inflate methods create R.layout.activity_settings_auto_responder and then pass
 * the new root to bind, so either inflate path runs the same lookups. Lookups run in a fixed order
 * and stop at the first absent id, which is reported by resource name in a NullPointerException.
 * Once built, an instance only hands out the references it holds and keeps no other state.
 */
package pl.wp.pocztao2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.wp.pocztao2.R;

/**
 * Every field is public and final and is assigned once in the constructor, so a binding always
 * refers to the views it was built with; binding another view tree needs a new instance.
 */
public final class ActivitySettingsAutoResponderBinding implements ViewBinding {
    @NonNull
    public final TextView activitySettingsAutoResponderTextEndDay;

    @NonNull
    public final TextView activitySettingsAutoResponderTextEndMonth;

    @NonNull
    public final TextView activitySettingsAutoResponderTextEndYear;

    @NonNull
    public final TextView activitySettingsAutoResponderTextStartDay;

    @NonNull
    public final TextView activitySettingsAutoResponderTextStartMonth;

    @NonNull
    public final TextView activitySettingsAutoResponderTextStartYear;

    @NonNull
    public final RelativeLayout activitySettingsAutoResponderWrapperEnd;

    @NonNull
    public final RelativeLayout activitySettingsAutoResponderWrapperStart;

    @NonNull
    public final EditText fragmentSettingsAutoResponderEdittextBody;

    @NonNull
    public final EditText fragmentSettingsAutoResponderEdittextTopic;

    @NonNull
    public final CheckBox statusCheckboxAutoresponder;

    /**
     * The layout root itself; getRoot returns this same reference, and bind obtains it by casting
     * the view it was given, so the root must be a LinearLayout.
     */
    @NonNull
    public final LinearLayout rootView;

    /**
     * A nested binding over the child with id R.id.toolbar, not the child view itself; the
     * toolbar's own views are reached through this object.
     */
    @NonNull
    public final ToolBarBinding toolbar;

    public ActivitySettingsAutoResponderBinding(@NonNull LinearLayout rootView,
            @NonNull TextView activitySettingsAutoResponderTextEndDay,
            @NonNull TextView activitySettingsAutoResponderTextEndMonth,
            @NonNull TextView activitySettingsAutoResponderTextEndYear,
            @NonNull TextView activitySettingsAutoResponderTextStartDay,
            @NonNull TextView activitySettingsAutoResponderTextStartMonth,
            @NonNull TextView activitySettingsAutoResponderTextStartYear,
            @NonNull RelativeLayout activitySettingsAutoResponderWrapperEnd,
            @NonNull RelativeLayout activitySettingsAutoResponderWrapperStart,
            @NonNull EditText fragmentSettingsAutoResponderEdittextBody,
            @NonNull EditText fragmentSettingsAutoResponderEdittextTopic,
            @NonNull CheckBox statusCheckboxAutoresponder, @NonNull ToolBarBinding toolbar) {
        // Stores each argument as given; @NonNull is only an annotation and nothing here checks
        // for null, so callers other than bind must supply real views themselves.
        this.rootView = rootView;
        this.activitySettingsAutoResponderTextEndDay = activitySettingsAutoResponderTextEndDay;
        this.activitySettingsAutoResponderTextEndMonth = activitySettingsAutoResponderTextEndMonth;
        this.activitySettingsAutoResponderTextEndYear = activitySettingsAutoResponderTextEndYear;
        this.activitySettingsAutoResponderTextStartDay = activitySettingsAutoResponderTextStartDay;
        this.activitySettingsAutoResponderTextStartMonth = activitySettingsAutoResponderTextStartMonth;
        this.activitySettingsAutoResponderTextStartYear = activitySettingsAutoResponderTextStartYear;
        this.activitySettingsAutoResponderWrapperEnd = activitySettingsAutoResponderWrapperEnd;
        this.activitySettingsAutoResponderWrapperStart = activitySettingsAutoResponderWrapperStart;
        this.fragmentSettingsAutoResponderEdittextBody = fragmentSettingsAutoResponderEdittextBody;
        this.fragmentSettingsAutoResponderEdittextTopic = fragmentSettingsAutoResponderEdittextTopic;
        this.statusCheckboxAutoresponder = statusCheckboxAutoresponder;
        this.toolbar = toolbar;
    }

    @NonNull
    public static ActivitySettingsAutoResponderBinding bind(@NonNull View rootView) {
        // Both id and view are declared outside the labelled block so that, after a break, the
        // code below it can still read the id of the lookup that failed.
        View view;
        int id;
        // Each lookup sets id first and breaks out of this block on the first null, skipping the
        // constructor and falling through to the exception below.
        missingId: {
            // Lookup order decides which id is reported: if both the end-month and the start-year
            // views are absent, the end-day lookup succeeds, the end-month lookup returns null and
            // breaks, and only the end-month id is named.
            id = R.id.activity_settings_auto_responder_text_end_day;
            // findChildViewById is generic, so a view found under this id that is not a TextView
            // fails with ClassCastException at this assignment instead of with the missing-view
            // exception.
            TextView activitySettingsAutoResponderTextEndDay = ViewBindings.findChildViewById(rootView, id);
            if (activitySettingsAutoResponderTextEndDay == null) {
                break missingId;
            }

            id = R.id.activity_settings_auto_responder_text_end_month;
            TextView activitySettingsAutoResponderTextEndMonth = ViewBindings.findChildViewById(rootView, id);
            if (activitySettingsAutoResponderTextEndMonth == null) {
                break missingId;
            }

            id = R.id.activity_settings_auto_responder_text_end_year;
            TextView activitySettingsAutoResponderTextEndYear = ViewBindings.findChildViewById(rootView, id);
            if (activitySettingsAutoResponderTextEndYear == null) {
                break missingId;
            }

            id = R.id.activity_settings_auto_responder_text_start_day;
            TextView activitySettingsAutoResponderTextStartDay = ViewBindings.findChildViewById(rootView, id);
            if (activitySettingsAutoResponderTextStartDay == null) {
                break missingId;
            }

            id = R.id.activity_settings_auto_responder_text_start_month;
            TextView activitySettingsAutoResponderTextStartMonth = ViewBindings.findChildViewById(rootView, id);
            if (activitySettingsAutoResponderTextStartMonth == null) {
                break missingId;
            }

            id = R.id.activity_settings_auto_responder_text_start_year;
            TextView activitySettingsAutoResponderTextStartYear = ViewBindings.findChildViewById(rootView, id);
            if (activitySettingsAutoResponderTextStartYear == null) {
                break missingId;
            }

            id = R.id.activity_settings_auto_responder_wrapper_end;
            RelativeLayout activitySettingsAutoResponderWrapperEnd = ViewBindings.findChildViewById(rootView, id);
            if (activitySettingsAutoResponderWrapperEnd == null) {
                break missingId;
            }

            id = R.id.activity_settings_auto_responder_wrapper_start;
            RelativeLayout activitySettingsAutoResponderWrapperStart = ViewBindings.findChildViewById(rootView, id);
            if (activitySettingsAutoResponderWrapperStart == null) {
                break missingId;
            }

            id = R.id.fragment_settings_auto_responder_edittext_body;
            EditText fragmentSettingsAutoResponderEdittextBody = ViewBindings.findChildViewById(rootView, id);
            if (fragmentSettingsAutoResponderEdittextBody == null) {
                break missingId;
            }

            id = R.id.fragment_settings_auto_responder_edittext_topic;
            EditText fragmentSettingsAutoResponderEdittextTopic = ViewBindings.findChildViewById(rootView, id);
            if (fragmentSettingsAutoResponderEdittextTopic == null) {
                break missingId;
            }

            id = R.id.status_checkbox_autoresponder;
            CheckBox statusCheckboxAutoresponder = ViewBindings.findChildViewById(rootView, id);
            if (statusCheckboxAutoresponder == null) {
                break missingId;
            }

            // The toolbar child is fetched as a plain View and then wrapped, because the field
            // holds a ToolBarBinding rather than a widget type.
            id = R.id.toolbar;
            view = ViewBindings.findChildViewById(rootView, id);
            if (view == null) {
                break missingId;
            }
            // Any exception thrown by ToolBarBinding.bind is not caught here and leaves this
            // method before the constructor runs.
            ToolBarBinding toolbar = ToolBarBinding.bind(view);

            // The cast throws ClassCastException if the root is not a LinearLayout. Six arguments
            // share the type TextView, so swapping two of them still compiles; the order must
            // match the constructor's parameter list exactly.
            return new ActivitySettingsAutoResponderBinding((LinearLayout) rootView,
                    activitySettingsAutoResponderTextEndDay, activitySettingsAutoResponderTextEndMonth, activitySettingsAutoResponderTextEndYear, activitySettingsAutoResponderTextStartDay, activitySettingsAutoResponderTextStartMonth, activitySettingsAutoResponderTextStartYear, activitySettingsAutoResponderWrapperEnd, activitySettingsAutoResponderWrapperStart, fragmentSettingsAutoResponderEdittextBody, fragmentSettingsAutoResponderEdittextTopic, statusCheckboxAutoresponder, toolbar);
        }
        // Reached only through a break, with id still holding the failed lookup; getResourceName
        // turns that integer into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ActivitySettingsAutoResponderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout params for the
        // root from parent while still returning the inflated root; with true it would return
        // parent, and bind would then search the wrong view.
        View v = inflater.inflate(R.layout.activity_settings_auto_responder, parent, false);
        // parent is @Nullable, but with attachToParent true a null parent throws
        // NullPointerException at addView.
        if (attachToParent) {
            parent.addView(v);
        }
        // The root is added before bind runs, so if a view is missing, v is still attached to
        // parent when bind throws.
        return bind(v);
    }

    @NonNull
    public static ActivitySettingsAutoResponderBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no parent-derived layout params and is not attached
        // anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        // Returns the LinearLayout held since construction, typed more narrowly than the View that
        // ViewBinding declares.
        return this.rootView;
    }
}

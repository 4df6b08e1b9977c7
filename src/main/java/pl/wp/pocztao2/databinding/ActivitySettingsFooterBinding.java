/*
 * Binds a settings layout made of one EditText and a toolbar subtree under a LinearLayout root.
 * bind finds both children by id, wraps the toolbar child in a ToolBarBinding and passes
 * everything to the constructor, while the inflate methods create
 * R.layout.activity_settings_footer and delegate to bind.
 */
package pl.wp.pocztao2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.wp.pocztao2.R;

public final class ActivitySettingsFooterBinding implements ViewBinding {
    @NonNull
    public final EditText activitySettingsFooterEdittext;

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ToolBarBinding toolbarBinding;

    public ActivitySettingsFooterBinding(@NonNull LinearLayout rootView,
            @NonNull EditText activitySettingsFooterEdittext, @NonNull ToolBarBinding toolbarBinding) {
        this.rootView = rootView;
        this.activitySettingsFooterEdittext = activitySettingsFooterEdittext;
        this.toolbarBinding = toolbarBinding;
    }

    @NonNull
    public static ActivitySettingsFooterBinding bind(@NonNull View rootView) {
        View view;
        int id;
        missingId: {
            id = R.id.activity_settings_footer_edittext;
            EditText activitySettingsFooterEdittext = ViewBindings.findChildViewById(rootView, id);
            if (activitySettingsFooterEdittext == null) {
                break missingId;
            }

            // The toolbar lookup comes second, so if both children are absent the exception names
            // the EditText's id.
            id = R.id.toolbar;
            view = ViewBindings.findChildViewById(rootView, id);
            if (view == null) {
                break missingId;
            }
            ToolBarBinding toolbarBinding = ToolBarBinding.bind(view);

            // Casting throws ClassCastException when the root is not a LinearLayout, even after
            // both lookups succeeded.
            return new ActivitySettingsFooterBinding((LinearLayout) rootView,
                    activitySettingsFooterEdittext, toolbarBinding);
        }
        // id here is whichever lookup broke out of the block above, turned into its full resource
        // name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ActivitySettingsFooterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so that the returned view is the layout root rather than
        // parent; attaching happens separately below and then needs a non-null parent.
        View v = inflater.inflate(R.layout.activity_settings_footer, parent, false);
        if (attachToParent) {
            parent.addView(v);
        }
        return bind(v);
    }

    @NonNull
    public static ActivitySettingsFooterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}

/*
 * Binds a settings layout whose LinearLayout root holds a FrameLayout container and a toolbar
 * subtree. bind locates both by id in that order, converts the toolbar child into a
 * ToolBarBinding, and throws NullPointerException naming the first id it could not find. The
 * inflate overloads create R.layout.activity_settings_send_opinion and then call bind on the
 * result.
 */
package pl.wp.pocztao2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.wp.pocztao2.R;

public final class ActivitySettingsSendOpinionBinding implements ViewBinding {
    /**
     * bind requires the view with id R.id.activity_settings_send_opinion_container to be a
     * FrameLayout; any other type fails the assignment with ClassCastException.
     */
    @NonNull
    public final FrameLayout activitySettingsSendOpinionContainer;

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ToolBarBinding toolbarBinding;

    public ActivitySettingsSendOpinionBinding(@NonNull LinearLayout rootView,
            @NonNull FrameLayout activitySettingsSendOpinionContainer, @NonNull ToolBarBinding toolbarBinding) {
        this.rootView = rootView;
        this.activitySettingsSendOpinionContainer = activitySettingsSendOpinionContainer;
        this.toolbarBinding = toolbarBinding;
    }

    @NonNull
    public static ActivitySettingsSendOpinionBinding bind(@NonNull View rootView) {
        View view;
        int id;
        missingId: {
            id = R.id.activity_settings_send_opinion_container;
            FrameLayout activitySettingsSendOpinionContainer = ViewBindings.findChildViewById(rootView, id);
            if (activitySettingsSendOpinionContainer == null) {
                break missingId;
            }

            id = R.id.toolbar;
            view = ViewBindings.findChildViewById(rootView, id);
            if (view == null) {
                break missingId;
            }
            // The nested binding is built only after both lookups succeed, so a missing container
            // stops bind before ToolBarBinding.bind runs.
            ToolBarBinding toolbarBinding = ToolBarBinding.bind(view);

            return new ActivitySettingsSendOpinionBinding((LinearLayout) rootView,
                    activitySettingsSendOpinionContainer, toolbarBinding);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ActivitySettingsSendOpinionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View v = inflater.inflate(R.layout.activity_settings_send_opinion, parent, false);
        // Adding happens before bind, so on a missing view the root is still attached to parent
        // when the exception leaves this method.
        if (attachToParent) {
            parent.addView(v);
        }
        return bind(v);
    }

    @NonNull
    public static ActivitySettingsSendOpinionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}

/*
 * Binds a prompt layout whose root is a ConstraintLayout holding an ImageView and two TextViews.
 * bind looks up the three children by id, reuses the root itself as the layout field, and throws
 * NullPointerException naming the first missing id. There is no inflate method, so callers inflate
 * the layout themselves and pass its root to bind.
 */
package pl.wp.pocztao2.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.wp.pocztao2.R;

public final class AllowNotificationPromptBinding implements ViewBinding {
    @NonNull
    public final ImageView allowNotificationCloseButton;

    @NonNull
    public final TextView allowNotificationPromptAction;

    /**
     * Same object as rootView, held under a second name.
     */
    @NonNull
    public final ConstraintLayout allowNotificationPromptLayout;

    @NonNull
    public final TextView allowNotificationPromptTitle;

    @NonNull
    public final ConstraintLayout rootView;

    public AllowNotificationPromptBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView allowNotificationCloseButton,
            @NonNull ConstraintLayout allowNotificationPromptLayout,
            @NonNull TextView allowNotificationPromptAction,
            @NonNull TextView allowNotificationPromptTitle) {
        this.rootView = rootView;
        this.allowNotificationCloseButton = allowNotificationCloseButton;
        this.allowNotificationPromptLayout = allowNotificationPromptLayout;
        this.allowNotificationPromptAction = allowNotificationPromptAction;
        this.allowNotificationPromptTitle = allowNotificationPromptTitle;
    }

    @NonNull
    public static AllowNotificationPromptBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The close-button lookup runs first, so its id is the one reported when several
            // children are missing.
            id = R.id.allow_notification_close_button;
            ImageView allowNotificationCloseButton = ViewBindings.findChildViewById(rootView, id);
            if (allowNotificationCloseButton == null) {
                break missingId;
            }

            // No lookup here: the root view is cast and used directly, so a root that is not a
            // ConstraintLayout throws ClassCastException at this point, before the last two
            // lookups run.
            ConstraintLayout allowNotificationPromptLayout = (ConstraintLayout) rootView;

            id = R.id.allow_notification_prompt_action;
            TextView allowNotificationPromptAction = ViewBindings.findChildViewById(rootView, id);
            if (allowNotificationPromptAction == null) {
                break missingId;
            }

            id = R.id.allow_notification_prompt_title;
            TextView allowNotificationPromptTitle = ViewBindings.findChildViewById(rootView, id);
            if (allowNotificationPromptTitle == null) {
                break missingId;
            }

            // rootView is cast again for the first argument, so two constructor parameters refer
            // to one object.
            return new AllowNotificationPromptBinding((ConstraintLayout) rootView, allowNotificationCloseButton, allowNotificationPromptLayout, allowNotificationPromptAction, allowNotificationPromptTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}

/*
 * Binds a layout with a LinearLayout root holding a fragment container, two groups of tab views (a
 * TextView, a divider View and a LinearLayout wrapper each), and an AppCompat Toolbar with title
 * and subtitle TextViews. bind looks up all ten children by id in a fixed order; the first absent
 * one ends the lookup with a NullPointerException naming that id, otherwise the constructor stores
 * all ten with the root. The inflate methods build R.layout.activity_vcard and pass its root to
 * bind. Unlike the settings bindings, the toolbar is held as a widget, not as a nested binding.
 */
package pl.wp.pocztao2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.wp.pocztao2.R;

public final class ActivityVcardBinding implements ViewBinding {
    /**
     * Typed as plain View, so bind accepts a view of any type under this id.
     */
    @NonNull
    public final View activityVcardTabAttachmentsDivider;

    @NonNull
    public final LinearLayout activityVcardTabAttachmentsWrapper;

    @NonNull
    public final View activityVcardTabConversationsDivider;

    @NonNull
    public final LinearLayout activityVcardTabConversationsWrapper;

    @NonNull
    public final FrameLayout containerFragment;

    @NonNull
    public final Toolbar customToolbar;

    @NonNull
    public final LinearLayout rootView;

    /**
     * Named without the layout prefix but bound from R.id.activity_vcard_tab_attachments;
     * tabConversations likewise comes from R.id.activity_vcard_tab_conversations.
     */
    @NonNull
    public final TextView tabAttachments;

    @NonNull
    public final TextView tabConversations;

    @NonNull
    public final TextView toolbarSubtitle;

    @NonNull
    public final TextView toolbarTitle;

    /**
     * Parameters follow a different order than the field declarations; bind passes its locals in
     * this parameter order, and since several parameters share the types TextView, View or
     * LinearLayout, a mismatch would compile and store views under the wrong fields.
     */
    public ActivityVcardBinding(@NonNull LinearLayout rootView,
            @NonNull FrameLayout containerFragment,
            @NonNull TextView tabAttachments,
            @NonNull View activityVcardTabAttachmentsDivider,
            @NonNull LinearLayout activityVcardTabAttachmentsWrapper,
            @NonNull TextView tabConversations,
            @NonNull View activityVcardTabConversationsDivider,
            @NonNull LinearLayout activityVcardTabConversationsWrapper,
            @NonNull Toolbar customToolbar, @NonNull TextView toolbarSubtitle,
            @NonNull TextView toolbarTitle) {
        this.rootView = rootView;
        this.containerFragment = containerFragment;
        this.tabAttachments = tabAttachments;
        this.activityVcardTabAttachmentsDivider = activityVcardTabAttachmentsDivider;
        this.activityVcardTabAttachmentsWrapper = activityVcardTabAttachmentsWrapper;
        this.tabConversations = tabConversations;
        this.activityVcardTabConversationsDivider = activityVcardTabConversationsDivider;
        this.activityVcardTabConversationsWrapper = activityVcardTabConversationsWrapper;
        this.customToolbar = customToolbar;
        this.toolbarSubtitle = toolbarSubtitle;
        this.toolbarTitle = toolbarTitle;
    }

    @NonNull
    public static ActivityVcardBinding bind(@NonNull View rootView) {
        View view;
        int id;
        missingId: {
            // containerFragment is filled from R.id.activity_vcard_container_fragment, the first
            // id checked, so a missing container is reported before any tab view.
            id = R.id.activity_vcard_container_fragment;
            FrameLayout containerFragment = ViewBindings.findChildViewById(rootView, id);
            if (containerFragment == null) {
                break missingId;
            }

            id = R.id.activity_vcard_tab_attachments;
            TextView tabAttachments = ViewBindings.findChildViewById(rootView, id);
            if (tabAttachments == null) {
                break missingId;
            }

            id = R.id.activity_vcard_tab_attachments_divider;
            // Divider lookups reuse the shared view variable and are then copied into a final
            // local, since no cast to a narrower type is needed.
            view = ViewBindings.findChildViewById(rootView, id);
            if (view == null) {
                break missingId;
            }
            View activityVcardTabAttachmentsDivider = view;

            id = R.id.activity_vcard_tab_attachments_wrapper;
            LinearLayout activityVcardTabAttachmentsWrapper = ViewBindings.findChildViewById(rootView, id);
            if (activityVcardTabAttachmentsWrapper == null) {
                break missingId;
            }

            id = R.id.activity_vcard_tab_conversations;
            TextView tabConversations = ViewBindings.findChildViewById(rootView, id);
            if (tabConversations == null) {
                break missingId;
            }

            id = R.id.activity_vcard_tab_conversations_divider;
            view = ViewBindings.findChildViewById(rootView, id);
            if (view == null) {
                break missingId;
            }
            View activityVcardTabConversationsDivider = view;

            id = R.id.activity_vcard_tab_conversations_wrapper;
            LinearLayout activityVcardTabConversationsWrapper = ViewBindings.findChildViewById(rootView, id);
            if (activityVcardTabConversationsWrapper == null) {
                break missingId;
            }

            id = R.id.custom_toolbar;
            // Toolbar here is the AndroidX AppCompat class, so a platform android.widget.Toolbar
            // under this id fails the assignment with ClassCastException.
            Toolbar customToolbar = ViewBindings.findChildViewById(rootView, id);
            if (customToolbar == null) {
                break missingId;
            }

            id = R.id.toolbar_subtitle;
            TextView toolbarSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (toolbarSubtitle == null) {
                break missingId;
            }

            id = R.id.toolbar_title;
            TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
            if (toolbarTitle == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a LinearLayout; the argument list
            // mirrors the constructor's parameter order, not the field order.
            return new ActivityVcardBinding((LinearLayout) rootView, containerFragment, tabAttachments, activityVcardTabAttachmentsDivider, activityVcardTabAttachmentsWrapper, tabConversations, activityVcardTabConversationsDivider, activityVcardTabConversationsWrapper, customToolbar, toolbarSubtitle, toolbarTitle);
        }
        // Only a break reaches this line; id is then the first missing child in the order above,
        // for example R.id.activity_vcard_tab_conversations_divider when the five lookups before
        // it succeeded.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ActivityVcardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflated root, not parent, must reach bind, which is why attachToRoot is always
        // false and adding is done by hand below.
        View v = inflater.inflate(R.layout.activity_vcard, parent, false);
        if (attachToParent) {
            // Throws NullPointerException if attachToParent is true and parent is null.
            parent.addView(v);
        }
        return bind(v);
    }

    @NonNull
    public static ActivityVcardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}

/*
 * Gathers a scrolling screen's views into one object whose final fields callers use in place of
 * repeated findViewById calls. bind runs 27 lookups by ID beneath the root in a fixed order and
 * throws a NullPointerException carrying the resource name of the first missing child. Partway
 * through, it casts the root to NestedScrollView, so the root is held twice, in rootScrollView and
 * in scrollView. Paired content and progress wrappers are both required and returned side by side;
 * the binding itself sets no visibility or text.
 */
package pl.wp.pocztao2.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pnikosis.materialishprogress.ProgressWheel;

import pl.wp.pocztao2.R;

/** View binding for the fragment_main_settings.xml layout. */
public final class FragmentMainSettingsBinding implements ViewBinding {
    /**
     * The root given to bind and the value getRoot returns. bind stores the same object in
     * scrollView as well, so the two fields are identical whenever the binding comes from bind.
     */
    public final NestedScrollView rootScrollView;
    public final LinearLayout appVersionLayout;
    public final LinearLayout accountButton;
    public final LinearLayout autoresponderButton;
    public final LinearLayout editConsentsButton;
    public final LinearLayout notificationsButton;
    public final LinearLayout premiumButton;
    public final LinearLayout privacyButton;
    public final LinearLayout segregatorButton;
    public final LinearLayout sendOpinionButton;
    public final LinearLayout signatureButton;
    public final LinearLayout termsButton;
    public final LinearLayout visualButton;
    /**
     * Not found by ID but taken from the root by a cast, so it is the same reference as
     * rootScrollView; scrolling or changing it through either field affects one view.
     */
    public final NestedScrollView scrollView;
    public final TextView autoresponderStatusText;
    public final TextView themeModeText;
    public final TextView appVersionText;
    public final TextView emailText;
    /**
     * Paired with accountCredentialsProgressWrapper. Each is looked up and checked on its own, so
     * both must exist in the layout whichever one a caller shows.
     */
    public final LinearLayout accountCredentialsWrapper;
    public final LinearLayout accountCredentialsProgressWrapper;
    /**
     * Forms the same kind of pair with premiumProgressWrapper as the account wrappers do; both
     * lookups must succeed.
     */
    public final LinearLayout premiumWrapper;
    public final LinearLayout premiumProgressWrapper;
    public final TextView packagesNameText;
    public final ImageView premiumClickIcon;
    public final TextView premiumStatusText;
    public final ImageView premiumStatusIcon;
    /**
     * ProgressWheel comes from the materialishprogress library, not the platform. The lookup
     * requires that the view with this ID is of that class; otherwise the cast in bind throws a
     * ClassCastException.
     */
    public final ProgressWheel progressWheel;
    /**
     * A second ProgressWheel under a different ID, checked after progressWheel, so if both are
     * missing the error names progress_wheel.
     */
    public final ProgressWheel premiumProgressWheel;
    public final TextView userText;

    /**
     * Takes all 29 references in field order and stores them without checks. Many parameters share
     * the types LinearLayout and TextView, so two swapped arguments still compile; callers other
     * than bind must match the order exactly.
     */
    public FragmentMainSettingsBinding(
            NestedScrollView rootScrollView,
            LinearLayout appVersionLayout,
            LinearLayout accountButton,
            LinearLayout autoresponderButton,
            LinearLayout editConsentsButton,
            LinearLayout notificationsButton,
            LinearLayout premiumButton,
            LinearLayout privacyButton,
            LinearLayout segregatorButton,
            LinearLayout sendOpinionButton,
            LinearLayout signatureButton,
            LinearLayout termsButton,
            LinearLayout visualButton,
            NestedScrollView scrollView,
            TextView autoresponderStatusText,
            TextView themeModeText,
            TextView appVersionText,
            TextView emailText,
            LinearLayout accountCredentialsWrapper,
            LinearLayout accountCredentialsProgressWrapper,
            LinearLayout premiumWrapper,
            LinearLayout premiumProgressWrapper,
            TextView packagesNameText,
            ImageView premiumClickIcon,
            TextView premiumStatusText,
            ImageView premiumStatusIcon,
            ProgressWheel progressWheel,
            ProgressWheel premiumProgressWheel,
            TextView userText
    ) {
        this.rootScrollView = rootScrollView;
        this.appVersionLayout = appVersionLayout;
        this.accountButton = accountButton;
        this.autoresponderButton = autoresponderButton;
        this.editConsentsButton = editConsentsButton;
        this.notificationsButton = notificationsButton;
        this.premiumButton = premiumButton;
        this.privacyButton = privacyButton;
        this.segregatorButton = segregatorButton;
        this.sendOpinionButton = sendOpinionButton;
        this.signatureButton = signatureButton;
        this.termsButton = termsButton;
        this.visualButton = visualButton;
        this.scrollView = scrollView;
        this.autoresponderStatusText = autoresponderStatusText;
        this.themeModeText = themeModeText;
        this.appVersionText = appVersionText;
        this.emailText = emailText;
        this.accountCredentialsWrapper = accountCredentialsWrapper;
        this.accountCredentialsProgressWrapper = accountCredentialsProgressWrapper;
        this.premiumWrapper = premiumWrapper;
        this.premiumProgressWrapper = premiumProgressWrapper;
        this.packagesNameText = packagesNameText;
        this.premiumClickIcon = premiumClickIcon;
        this.premiumStatusText = premiumStatusText;
        this.premiumStatusIcon = premiumStatusIcon;
        this.progressWheel = progressWheel;
        this.premiumProgressWheel = premiumProgressWheel;
        this.userText = userText;
    }

    /**
     * Returns the stored root rather than scrollView, although bind makes them the same object.
     */
    @Override
    public NestedScrollView getRoot() {
        return rootScrollView;
    }

    /**
     * Binds the provided view to a FragmentMainSettingsBinding object.
     *
     * @param view The root view of the layout.
     * @return A new instance of FragmentMainSettingsBinding.
     * @throws NullPointerException if any of the required views are missing.
     */
    public static FragmentMainSettingsBinding bind(final View view) {
        // Holds the ID whose lookup comes next so the exception message can name it. For example,
        // if only the email text is missing, the fifteen lookups before it and the cast pass, and
        // the message carries the resource name of R.id.email.
        int lastIdChecked = R.id.activity_settings_app_version;

        // findChildViewById searches only below the root, never the root itself, and returns null
        // when the root is not a ViewGroup. Each result is cast to the declared type on
        // assignment, so a child with the right ID but a different class fails with a
        // ClassCastException instead of a NullPointerException.
        final LinearLayout appVersionLayout = ViewBindings.findChildViewById(view, R.id.activity_settings_app_version);
        if (appVersionLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(lastIdChecked));
        }

        lastIdChecked = R.id.activity_settings_button_account;
        final LinearLayout accountButton = ViewBindings.findChildViewById(view, R.id.activity_settings_button_account);
        if (accountButton == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(lastIdChecked));
        }

        lastIdChecked = R.id.activity_settings_button_autoresponder;
        final LinearLayout autoresponderButton = ViewBindings.findChildViewById(view, R.id.activity_settings_button_autoresponder);
        if (autoresponderButton == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(lastIdChecked));
        }

        lastIdChecked = R.id.activity_settings_button_edit_consents;
        final LinearLayout editConsentsButton = ViewBindings.findChildViewById(view, R.id.activity_settings_button_edit_consents);
        if (editConsentsButton == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(lastIdChecked));
        }

        lastIdChecked = R.id.activity_settings_button_notifications;
        final LinearLayout notificationsButton = ViewBindings.findChildViewById(view, R.id.activity_settings_button_notifications);
        if (notificationsButton == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(lastIdChecked));
        }

        lastIdChecked = R.id.activity_settings_button_premium;
        final LinearLayout premiumButton = ViewBindings.findChildViewById(view, R.id.activity_settings_button_premium);
        if (premiumButton == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(lastIdChecked));
        }

        lastIdChecked = R.id.activity_settings_button_privacy;
        final LinearLayout privacyButton = ViewBindings.findChildViewById(view, R.id.activity_settings_button_privacy);
        if (privacyButton == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(lastIdChecked));
        }

        // These twelve LinearLayout checks run in the order the fields are declared, and the first
        // absent ID ends bind before any later view is searched.
        lastIdChecked = R.id.activity_settings_button_segregator;
        final LinearLayout segregatorButton = ViewBindings.findChildViewById(view, R.id.activity_settings_button_segregator);
        if (segregatorButton == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(lastIdChecked));
        }

        lastIdChecked = R.id.activity_settings_button_send_opinion;
        final LinearLayout sendOpinionButton = ViewBindings.findChildViewById(view, R.id.activity_settings_button_send_opinion);
        if (sendOpinionButton == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(lastIdChecked));
        }

        lastIdChecked = R.id.activity_settings_button_signature;
        final LinearLayout signatureButton = ViewBindings.findChildViewById(view, R.id.activity_settings_button_signature);
        if (signatureButton == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(lastIdChecked));
        }

        lastIdChecked = R.id.activity_settings_button_terms;
        final LinearLayout termsButton = ViewBindings.findChildViewById(view, R.id.activity_settings_button_terms);
        if (termsButton == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(lastIdChecked));
        }

        lastIdChecked = R.id.activity_settings_button_visual;
        final LinearLayout visualButton = ViewBindings.findChildViewById(view, R.id.activity_settings_button_visual);
        if (visualButton == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(lastIdChecked));
        }

        // The cast sits between lookups. A root that is not a NestedScrollView raises a
        // ClassCastException only after all twelve LinearLayout checks above have passed; if one
        // of those children is missing, the NullPointerException is thrown first.
        final NestedScrollView scrollView = (NestedScrollView) view;

        // The TextView lookups that follow require both the ID and the TextView class; a child
        // with a matching ID but an unrelated class fails on assignment.
        lastIdChecked = R.id.activity_settings_text_autoresponder_status;
        final TextView autoresponderStatusText = ViewBindings.findChildViewById(view, R.id.activity_settings_text_autoresponder_status);
        if (autoresponderStatusText == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(lastIdChecked));
        }

        lastIdChecked = R.id.activity_settings_text_theme_mode;
        final TextView themeModeText = ViewBindings.findChildViewById(view, R.id.activity_settings_text_theme_mode);
        if (themeModeText == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(lastIdChecked));
        }

        lastIdChecked = R.id.app_version_text;
        final TextView appVersionText = ViewBindings.findChildViewById(view, R.id.app_version_text);
        if (appVersionText == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(lastIdChecked));
        }

        lastIdChecked = R.id.email;
        final TextView emailText = ViewBindings.findChildViewById(view, R.id.email);
        if (emailText == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(lastIdChecked));
        }

        // The four wrapper lookups each have their own check, so a layout that drops a progress
        // variant fails even when its content variant is present, and the message names the
        // specific wrapper.
        lastIdChecked = R.id.fragment_main_settings_account_credentials_wrapper;
        final LinearLayout accountCredentialsWrapper = ViewBindings.findChildViewById(view, R.id.fragment_main_settings_account_credentials_wrapper);
        if (accountCredentialsWrapper == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(lastIdChecked));
        }

        lastIdChecked = R.id.fragment_main_settings_account_credentials_wrapper_progress;
        final LinearLayout accountCredentialsProgressWrapper = ViewBindings.findChildViewById(view, R.id.fragment_main_settings_account_credentials_wrapper_progress);
        if (accountCredentialsProgressWrapper == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(lastIdChecked));
        }

        lastIdChecked = R.id.fragment_main_settings_premium_wrapper;
        final LinearLayout premiumWrapper = ViewBindings.findChildViewById(view, R.id.fragment_main_settings_premium_wrapper);
        if (premiumWrapper == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(lastIdChecked));
        }

        lastIdChecked = R.id.fragment_main_settings_premium_wrapper_progress;
        final LinearLayout premiumProgressWrapper = ViewBindings.findChildViewById(view, R.id.fragment_main_settings_premium_wrapper_progress);
        if (premiumProgressWrapper == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(lastIdChecked));
        }

        lastIdChecked = R.id.packages_name;
        final TextView packagesNameText = ViewBindings.findChildViewById(view, R.id.packages_name);
        if (packagesNameText == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(lastIdChecked));
        }

        // The premium icon, status text and status icon are separate required lookups; none of
        // them is derived from premiumButton or premiumWrapper.
        lastIdChecked = R.id.premium_click_icon;
        final ImageView premiumClickIcon = ViewBindings.findChildViewById(view, R.id.premium_click_icon);
        if (premiumClickIcon == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(lastIdChecked));
        }

        lastIdChecked = R.id.premium_status;
        final TextView premiumStatusText = ViewBindings.findChildViewById(view, R.id.premium_status);
        if (premiumStatusText == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(lastIdChecked));
        }

        lastIdChecked = R.id.premium_status_icon;
        final ImageView premiumStatusIcon = ViewBindings.findChildViewById(view, R.id.premium_status_icon);
        if (premiumStatusIcon == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(lastIdChecked));
        }

        // The two ProgressWheel lookups are independent; with both absent, only the first,
        // progress_wheel, is reported, because bind stops at the first failure.
        lastIdChecked = R.id.progress_wheel;
        final ProgressWheel progressWheel = ViewBindings.findChildViewById(view, R.id.progress_wheel);
        if (progressWheel == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(lastIdChecked));
        }

        lastIdChecked = R.id.progress_wheel_premium;
        final ProgressWheel premiumProgressWheel = ViewBindings.findChildViewById(view, R.id.progress_wheel_premium);
        if (premiumProgressWheel == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(lastIdChecked));
        }

        // This is the last lookup. Only once it succeeds are all 27 children known to be non-null
        // and of their declared types.
        lastIdChecked = R.id.user;
        final TextView userText = ViewBindings.findChildViewById(view, R.id.user);
        if (userText == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(lastIdChecked));
        }

        // The root is cast a second time for rootScrollView. This cast cannot fail here, because
        // the same cast already succeeded for scrollView.
        return new FragmentMainSettingsBinding(
                (NestedScrollView) view,
                appVersionLayout,
                accountButton,
                autoresponderButton,
                editConsentsButton,
                notificationsButton,
                premiumButton,
                privacyButton,
                segregatorButton,
                sendOpinionButton,
                signatureButton,
                termsButton,
                visualButton,
                scrollView,
                autoresponderStatusText,
                themeModeText,
                appVersionText,
                emailText,
                accountCredentialsWrapper,
                accountCredentialsProgressWrapper,
                premiumWrapper,
                premiumProgressWrapper,
                packagesNameText,
                premiumClickIcon,
                premiumStatusText,
                premiumStatusIcon,
                progressWheel,
                premiumProgressWheel,
                userText
        );
    }
}

/*
 * Wires the login screen's three actions: the external sign-in, password recovery and a tooltip
 * about two-factor login. On first creation it acts on the arguments the activity passed in.
 * OneLoginButtonDelegate runs the sign-in and gets this fragment as both its result callback and
 * its loading indicator. Results of activities it starts come back to it through onActivityResult,
 * and it is disposed together with the fragment.
 */
package pl.wp.pocztao2.ui.fragment.login;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.core.os.BundleCompat;

import pl.wp.pocztao2.R;
import pl.wp.pocztao2.data.SignInCallback;
import pl.wp.pocztao2.ui.activity.login.ActivityLogin;
import pl.wp.pocztao2.ui.fragment.login.tooltip.GetTwoFactorRequiredTooltip;
import pl.wp.pocztao2.ui.notifications.toasts.errors.ErrorToast;
import pl.wp.pocztao2.ui.notifications.toasts.info.InfoToast;
import pl.wp.pocztao2.utils.launcher.BrowserLauncher;
import pl.wp.scriptorium.ScriptoriumExtensions;

/**
 * The login gate: signing in goes through the external 1login service (its app or the browser),
 * or through the link the browser hands back. A successful sign-in lets the login activity go on
 * to the main screen. The arguments carry the login activity's extras: the data of the browser's
 * callback and the reason of a forced logout.
 */
public class FragmentLogin extends Hilt_FragmentLogin implements SignInCallback, OneLoginButtonDelegate.LoadingActions {

    public OneLoginButtonDelegate oneLoginButtonDelegate;
    public LaunchRecoverPassword launchRecoverPassword;
    public GetTwoFactorRequiredTooltip getTwoFactorRequiredTooltip;
    public ErrorToast errorToast;
    public InfoToast infoToast;
    public BrowserLauncher browserLauncher;

    /**
     * The progress view is found in initViews; setVisible does nothing before then.
     */
    public View progress;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_login;
    }

    @Override
    public void initViews(View container) {
        progress = container.findViewById(R.id.login_progress);
    }

    @Override
    public void setupViews(View container) {
        container.findViewById(R.id.login_onelogin_button)
                .setOnClickListener(view -> oneLoginButtonDelegate.login(this, this));
        container.findViewById(R.id.login_recover_password)
                .setOnClickListener(view -> launchRecoverPassword.openRecoverPassword(requireActivity(), null));
        container.findViewById(R.id.login_two_factor_info)
                .setOnClickListener(label -> getTwoFactorRequiredTooltip.createBalloon(this).showAlignBottom(label));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The arguments are acted on once; a recreated fragment neither signs in nor redirects again.
        if (savedInstanceState == null && getArguments() != null) {
            handleArguments(getArguments());
        }
    }

    /**
     * The first matching case wins, in this order. A callback link signs in, an automatic login
     * starts the external sign-in, and a blocked account shows a notice. A required password
     * change opens its page, and otherwise the account-deletion redirect opens. When none of these
     * keys is set, the last branch finds no URL and nothing happens.
     */
    public final void handleArguments(Bundle arguments) {
        Uri deepLink = BundleCompat.getParcelable(arguments, "INTENT_DATA_KEY", Uri.class);
        if (deepLink != null) {
            oneLoginButtonDelegate.signInFromDeepLink(deepLink, this, this, this);
        } else if (arguments.getBoolean("AUTO_EXTERNAL_LOGIN")) {
            oneLoginButtonDelegate.login(this, this);
        } else if (arguments.getBoolean("KEY_ACCOUNT_BLOCKED")) {
            infoToast.showResMessage(R.string.login_account_blocked);
        } else if (arguments.getBoolean("KEY_CHANGE_PASSWORD_REQUIRED")) {
            openUrl(arguments.getString("KEY_CHANGE_PASSWORD_URL"));
        } else {
            openUrl(arguments.getString("KEY_DELETE_ACCOUNT_REDIRECT_URL"));
        }
    }

    /**
     * A null URL, meaning its key was absent, is ignored instead of launching the browser.
     */
    public final void openUrl(String url) {
        if (url != null) {
            browserLauncher.launchUrl(requireActivity(), url);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        oneLoginButtonDelegate.onActivityResult(this, requestCode, resultCode, data, this, this);
    }

    @Override
    public void onDestroy() {
        oneLoginButtonDelegate.dispose();
        super.onDestroy();
    }

    @Override
    public void setVisible(boolean visible) {
        if (progress != null) {
            progress.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Only a login activity is told to proceed. Under any other host, a successful sign-in leaves
     * the screen as it is.
     */
    @Override
    public void onSuccess() {
        if (getActivity() instanceof ActivityLogin) {
            ((ActivityLogin) getActivity()).proceedIfReady();
        }
    }

    /**
     * The failure is shown to the user and also logged, with this fragment as its tag.
     */
    @Override
    public void onError(Throwable throwable) {
        errorToast.showErrorToast(throwable);
        ScriptoriumExtensions.logThrowableWithTag(throwable, this);
    }
}

/*
 * Shows the password recovery page in a JavaScript-enabled web view, or a password change page
 * when the launching intent carries a change URL, and closes itself when a success URL or a
 * blacklisted URL is reached. onPostNavigationSetup chooses the URL and mode, sets up the clients
 * and loads the page. onPageFinished then hides the progress wheel, runs the stored page script
 * and shows the web view. In recovery mode the script reports the typed login through setLogin,
 * and the recovery success page returns that login to the caller.
 */
package pl.wp.pocztao2.ui.activity.login;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import pl.wp.pocztao2.R;
import pl.wp.pocztao2.statistics.StatsHelper;
import pl.wp.pocztao2.ui.activity.base.ActivityBase;
import pl.wp.pocztao2.ui.customcomponents.webview.PocztaWebViewClient;
import pl.wp.pocztao2.ui.customcomponents.webview.WebViewBlackList;
import pl.wp.pocztao2.utils.UtilsTransitions;
import pl.wp.pocztao2.utils.UtilsUI;
import pl.wp.pocztao2.statistics.StatsService;
import pl.wp.pocztao2.statistics.analytics.TimeRelatedStatsService;

public class ActivityRecoverPassword
        extends ActivityBase {
    public StatsService statsService;
    public TimeRelatedStatsService timeRelatedStatsService;

    @BindView(R.id.web_view)
    public WebView webView;
    @BindView(R.id.custom_toolbar)
    public Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    public TextView toolbarTitle;

    /**
     * Holds the login typed on the recovery page, set by setLogin when the form button is clicked.
     * It stays empty if the button is never clicked.
     */
    public String login = "";
    /**
     * Starts true and is cleared only in onPostNavigationSetup, when a change-password URL is supplied.
     */
    public boolean recoverMode = true;
    /**
     * Script run on each finished page to hide parts not needed in the app.
     */
    private String pageScript;

    @Override
    public int getLayoutId() {
        return R.layout.activity_recover_password;
    }

    @Override
    public void onPreNavigationSetup() {
        ButterKnife.bind(this);
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    @Override
    public void onPostNavigationSetup() {
        webView.getSettings().setJavaScriptEnabled(true);
        StatsHelper.allowWebViewCookies(webView);

        webView.setWebViewClient(new PocztaWebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The progress wheel is looked up by id on each finished page rather than bound,
                // and is skipped when absent.
                View pBar = findViewById(R.id.progress_wheel);
                if (pBar != null) {
                    pBar.setVisibility(View.GONE);
                }
                if (pageScript != null) {
                    // By the time onPageFinished runs, the page's own load event has already
                    // fired, so window.onload() is called explicitly to run the handler the script
                    // has just defined.
                    view.loadUrl("javascript:" + pageScript + ";window.onload();");
                }
                webView.setVisibility(View.VISIBLE);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                String recoverSuccessUrl = getString(R.string.recover_success_url);
                String changeSuccessUrl = getString(R.string.change_success_url);
                // Matching uses contains, so any URL that includes the success address counts. In
                // recovery mode this returns result code 2 with the captured login and sends the
                // timed event as completed before closing.
                if(recoverMode && url.contains(recoverSuccessUrl)) {
                    Intent resultData = new Intent();
                    resultData.putExtra("FragmentLogin$LOGIN_TAG", login);
                    setResult(2, resultData);
                    StatsHelper.stopAndSendTimedEvent2("password_recovery", true);
                    runOnUiThread(ActivityRecoverPassword.this::finishWithTransition);
                }
                else if((!recoverMode && url.contains(changeSuccessUrl)) || new WebViewBlackList().isBlacklisted(url)) {
                    runOnUiThread(ActivityRecoverPassword.this::finishWithTransition);
                }
                // The loading decision is still left to the base client, even while the activity
                // is finishing.
                return super.shouldOverrideUrlLoading(view, url);
            }
        });
        webView.setWebChromeClient(new WebChromeClient());

        String url = getString(R.string.recover_url);
        // Hides page parts not needed in the app; in recovery mode also reports the typed login back
        String hideFormScript = "window.onload = function(){" +
                "     document.getElementById('header').style.display='none';" +
                "     document.getElementById('all').style.backgroundColor='#ffffff';" +
                "     document.getElementsByClassName('header-box')[0].style.display='none';" +
                "     document.getElementsByClassName('captcha')[0].style.marginLeft='0';" +
                "     document.getElementsByTagName('button')[0].addEventListener('click', function(){" +
                "         var lLogin=document.getElementsByClassName('input-txt')[0].value;ActivityRegister.setLogin(lLogin);" +
                "     });}";

        Intent intent = getIntent();
        // A CHANGE_PASSWORD_URL extra switches to change mode: that URL is loaded, the titles
        // change, and a different hiding script is used that captures no login.
        if (intent.getStringExtra("CHANGE_PASSWORD_URL") != null) {
            url = intent.getStringExtra("CHANGE_PASSWORD_URL");
            recoverMode = false;
            hideFormScript = "window.onload = function(){" +
                    "     document.getElementsByTagName('footer')[0].style.display='none';" +
                    "     document.getElementsByClassName('top')[0].style.display='none';" +
                    "     document.getElementsByClassName('errorBackLink')[0].style.display='none';" +
                    "     document.getElementsByClassName('errorTitle')[0].style.display='none';}";
        }

        // setupToolbar reads recoverMode, so it has to run after the extra has been checked.
        setupToolbar();
        webView.setVisibility(View.INVISIBLE);
        webView.loadUrl(url);
        // The script is run from onPageFinished, so its changes apply to the loaded page.
        pageScript = hideFormScript;
        // Only the recovery script calls setLogin through this interface name, so change mode does
        // not expose the activity to the page.
        if (recoverMode) {
            webView.addJavascriptInterface(this, "ActivityRegister");
        }
    }

    /**
     * Makes the toolbar the action bar with its built-in title hidden, adds a back icon wired to
     * onBackPressed, and shows the title for the current mode on both the toolbar and the separate
     * title view. A null view is skipped.
     */
    public final void setupToolbar()
    {
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            if (getSupportActionBar() != null) {
                getSupportActionBar().setDisplayShowTitleEnabled(false);
            }
            UtilsUI.setBackNavigationIcon(toolbar);
            toolbar.setTitle(recoverMode ? R.string.recover_password_toolbar_title : R.string.back_toolbar_title);
            toolbar.setNavigationOnClickListener(v -> onBackPressed());
        }

        if(toolbarTitle != null) {
            toolbarTitle.setVisibility(View.VISIBLE);
            toolbarTitle.setText(recoverMode ? R.string.recover_password_toolbar_title : R.string.back_toolbar_title);
        }
    }

    /**
     * Called from page script on the web view's bridge thread; it only stores the value for the
     * result intent.
     */
    @JavascriptInterface
    public void setLogin(String lLogin) {
        login = lLogin;
    }

    @Override
    public void onBackPressed() {
        // Goes back through the web view's history first, so the activity closes only from the
        // first page.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
            UtilsTransitions.applyCloseTransition(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarted on every resume and sent as not completed on pause, so each visible period is
        // timed separately unless success sends it first.
        StatsHelper.startTimedEvent2("password_recovery");
    }

    @Override
    public void onPause() {
        StatsHelper.stopAndSendTimedEvent2("password_recovery", false);
        super.onPause();
    }

    /**
     * Also called through runOnUiThread by the web view client when a closing URL is reached.
     */
    public void finishWithTransition() {
        finish();
        UtilsTransitions.applyCloseTransition(ActivityRecoverPassword.this);
    }

    public void onConnectionChanged(boolean available) {}
}

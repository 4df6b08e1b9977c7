/*
 * Shows the privacy policy in a web view under a toolbar titled with the privacy title.
 * onPreNavigationSetup binds views and sets up the toolbar and its back navigation.
 * onPostNavigationSetup sends page statistics, configures the web view and loads the policy URL
 * from resources. onResume starts and onPause stops a timed statistics event under one shared
 * name, so each visible period is measured.
 */
package pl.wp.pocztao2.ui.activity.settings;

import android.graphics.Color;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import pl.wp.pocztao2.R;
import pl.wp.pocztao2.statistics.StatsHelper;
import pl.wp.pocztao2.ui.activity.base.ActivityBase;
import pl.wp.pocztao2.ui.customcomponents.webview.BlackListWebViewClient;
import pl.wp.pocztao2.utils.UtilsTransitions;
import pl.wp.pocztao2.utils.UtilsUI;
import pl.wp.pocztao2.statistics.StatsService;
import pl.wp.pocztao2.statistics.analytics.TimeRelatedStatsService;

public class ActivitySettingsPrivacy extends ActivityBase {
	public StatsService statsService;
	public TimeRelatedStatsService timeRelatedStatsService;
	@BindView(R.id.lWebView)
	public WebView mWebView;

	@BindView(R.id.toolbar)
	public Toolbar toolbar;

	@BindView(R.id.lToolbarTitle)
	public TextView lToolbarTitle;

	@Override
	public int getLayoutId() {
		return R.layout.activity_settings_privacy;
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		UtilsTransitions.applyBackTransition(this);
	}

	@Override
	public void onPause() {
		StatsHelper.stopTimedEvent("v_Opcje_polityka_prywatnosci");
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		StatsHelper.startTimedEvent2("v_Opcje_polityka_prywatnosci");
	}

	@Override
	public void onPreNavigationSetup() {
		ButterKnife.bind(this);

		// Reassigns the web view from the activity's own layout after binding; both lookups use
		// the same id.
		mWebView = findViewById(R.id.lWebView);

		if (toolbar != null) {
			setSupportActionBar(toolbar);
			// The action bar's own title is hidden, guarded because getSupportActionBar may return
			// null; the same text is shown in lToolbarTitle below.
			if (getSupportActionBar() != null) {
				getSupportActionBar().setDisplayShowTitleEnabled(false);
			}

			UtilsUI.setBackNavigationIcon(toolbar);
			toolbar.setTitle(R.string.settings_privacy_title);
			toolbar.setNavigationOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					onBackPressed();
				}
			});
		}

		if (lToolbarTitle != null) {
			lToolbarTitle.setVisibility(View.VISIBLE);
			lToolbarTitle.setText(R.string.settings_privacy_title);
		}
	}

	@Override
	public void onPostNavigationSetup() {
		StatsHelper.sendGemiusStats2("a_a_Opcje_polityka_prywatnosci");
		StatsHelper.sendGwpStats2("Opcje_polityka_prywatnosci");

		// The BlackListWebViewClient built from this activity handles page navigation, and the
		// WebChromeClient lets page-level UI such as JavaScript dialogs work.
		mWebView.setWebViewClient(new BlackListWebViewClient(this));
		mWebView.setWebChromeClient(new WebChromeClient());

		WebSettings webSettings = mWebView.getSettings();
		// JavaScript is on and pinch zoom is allowed without on-screen buttons. The wide viewport,
		// overview mode and initial scale 1 make the page open zoomed out to the screen width.
		webSettings.setJavaScriptEnabled(true);
		webSettings.setBuiltInZoomControls(true);
		webSettings.setDisplayZoomControls(false);
		webSettings.setSupportZoom(true);
		webSettings.setUseWideViewPort(true);
		webSettings.setLoadWithOverviewMode(true);
		mWebView.setInitialScale(1);
		mWebView.setBackgroundColor(Color.TRANSPARENT);

		StatsHelper.allowWebViewCookies(mWebView);

		mWebView.loadUrl(getString(R.string.privacy_policy_url));
	}
}

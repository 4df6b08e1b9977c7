/*
 * Developer screen with three buttons: one opens the Lynx log console, one re-registers the push
 * token and one goes back. resetPush disables its button and runs runPushReset on a new thread.
 * runPushReset binds a handler for PushTokenRegistered, unregisters the token and requests a fresh
 * one; the handler re-enables the button when the registered event arrives. eventBinder is shared
 * between the reset and onDestroy, which unbinds it.
 */
package pl.wp.pocztao2.ui.activity.settings;

import android.content.Intent;
import android.widget.Button;
import android.widget.ImageButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.pedrovgs.lynx.LynxActivity;
import com.github.pedrovgs.lynx.LynxConfig;
import com.github.pedrovgs.lynx.model.TraceLevel;

import pl.wp.pocztao2.R;
import pl.wp.pocztao2.commons.eventmanager.EventBinder;
import pl.wp.pocztao2.commons.events.PushTokenRegistered;
import pl.wp.pocztao2.push.registration.PushTokenManager;
import pl.wp.pocztao2.scriptorium.ScriptoriumExtensions;
import pl.wp.pocztao2.ui.activity.base.ActivityBase;
import pl.wp.pocztao2.utils.UtilsTransitions;
import pl.wp.pocztao2.utils.UtilsUI;

public class ActivitySettingsDeveloperOptions extends ActivityBase {
	@BindView(R.id.buttonResetPush)
	public Button mButtonResetPush;

	@BindView(R.id.buttonLynxConsole)
	public Button mButtonLynxConsole;

	@BindView(R.id.lButtonHeaderBack)
	public ImageButton mButtonBack;

	public final EventBinder eventBinder = new EventBinder();

	/**
	 * Opens Lynx showing up to 4000 traces at DEBUG level, pre-filtered by the configured text.
	 */
	public final void openLynxConsole() {
		final LynxConfig lynxConfig = new LynxConfig();
		lynxConfig.setMaxNumberOfTracesToShow(4000);
		lynxConfig.setFilterTraceLevel(TraceLevel.DEBUG);
		lynxConfig.setFilter("mail.example");

		Intent lynxActivityIntent = LynxActivity.getIntent(this, lynxConfig);
		startActivity(lynxActivityIntent);
	}

	public final void resetPush() {
		mButtonResetPush.setEnabled(false);
		UtilsUI.showToast(R.string.settings_developer_options_resetting_push);

		// Unregister and refresh run off the main thread. Any exception ends with an error toast
		// and a logged error.
		new Thread(() -> {
			try {
				runPushReset();
			} catch (Exception e) {
				UtilsUI.showToast(R.string.settings_developer_options_reset_push_error);
				ScriptoriumExtensions.logError(e, this);
			}
		}).start();
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		UtilsTransitions.applyBackTransition(this);
	}

	@Override
	public void onDestroy() {
		eventBinder.unbind();
		super.onDestroy();
	}

	@Override
	public void onPreNavigationSetup() {
		ButterKnife.bind(this);
		mButtonLynxConsole.setOnClickListener(v -> openLynxConsole());
		mButtonResetPush.setOnClickListener(v -> resetPush());
		mButtonBack.setOnClickListener(v -> onBackPressed());
	}

	@Override
	public void onPostNavigationSetup() {
	}

	public void runPushReset() {
		EventBinder eventBinder = this.eventBinder;
		// The handler is added and the binder bound before unregister and refresh, so a
		// PushTokenRegistered posted by those calls is not missed.
		eventBinder.addHandler(PushTokenRegistered.class, event -> {
			mButtonResetPush.setEnabled(true);
			UtilsUI.showToast(R.string.settings_developer_options_reset_push_successful);
		});
		eventBinder.bind();
		PushTokenManager.getInstance().unregister();
		PushTokenManager.getInstance().refreshToken();
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_settings_developer_options;
	}
}

/*
 * Screen for editing the mail signature in a single text field. onPostNavigationSetup subscribes
 * to the signature through SignatureDao, and onSignatureLoaded copies each error-free response
 * into the field. Back then enqueues the field's text as a new Signature. Connection events enable
 * or disable the field while the screen is open, and the screen is timed for statistics between
 * onResume and onPause.
 */
package pl.wp.pocztao2.ui.activity.settings;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import io.reactivex.android.schedulers.AndroidSchedulers;

import pl.wp.domain.system.network.Connection;
import pl.wp.pocztao2.R;
import pl.wp.pocztao2.commons.eventmanager.EventBinder;
import pl.wp.pocztao2.commons.events.ConnectionChangedEvent;
import pl.wp.pocztao2.data.daoframework.dao.signature.SignatureDao;
import pl.wp.pocztao2.data.daoframework.dao.signature.request.GetSignatureRequest;
import pl.wp.pocztao2.data.daoframework.dao.signature.request.SetSignatureRequest;
import pl.wp.pocztao2.data.daoframework.dao.signature.response.GetSignatureResponse;
import pl.wp.pocztao2.data.model.pojo.signature.Signature;
import pl.wp.pocztao2.databinding.ActivitySettingsFooterBinding;
import pl.wp.pocztao2.statistics.StatsService;
import pl.wp.pocztao2.statistics.analytics.TimeRelatedStatsService;
import pl.wp.pocztao2.utils.Utils;
import pl.wp.pocztao2.utils.UtilsTransitions;
import pl.wp.pocztao2.utils.UtilsUI;
import pl.wp.scriptorium.ScriptoriumExtensions;

public class ActivitySettingsFooter extends Hilt_ActivitySettingsFooter {
    public EditText signatureEditText;
    public Toolbar mToolbar;
    public TextView lToolbarTitle;

    public Connection connection;
    public EventBinder eventBinder;
    public TimeRelatedStatsService timeRelatedStatsService;
    public SignatureDao signatureDao;
    public StatsService statsService;

    /**
     * Set once a signature has loaded, from the local store or the mail service. Until then the
     * field holds no signature, and back sends nothing.
     */
    public boolean signatureLoaded;

    @Override
    public int getLayoutId() {
        return R.layout.activity_settings_footer;
    }

    @Override
    public void onPreNavigationSetup() {
        ActivitySettingsFooterBinding binding = ActivitySettingsFooterBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        TextView title = binding.toolbarBinding.title;
        Toolbar toolbar = binding.toolbarBinding.toolbar;
        signatureEditText = binding.activitySettingsFooterEdittext;
        
        // The field starts read-only when offline; a later connection event can turn editing on
        // again.
        if (!connection.isConnected()) {
            signatureEditText.setEnabled(false);
        }

        statsService.logDotEvent("Opcje_sygnatura");

        if (toolbar != null) {
            Utils.setTopNavigationStatusBar(this);
            setSupportActionBar(toolbar);
            if (getSupportActionBar() != null) {
                getSupportActionBar().setDisplayShowTitleEnabled(false);
            }
            UtilsUI.styleToolbar(toolbar);
            toolbar.setTitle(R.string.settings_signature_title);
            toolbar.setNavigationOnClickListener(this::onNavigationClicked);
        }

        if (title != null) {
            title.setVisibility(View.VISIBLE);
            title.setText(R.string.settings_signature_title);
        }

        // The handler stays active until onDestroy unregisters the binder.
        eventBinder.addObjectHandler(ConnectionChangedEvent.class, this::onConnectionChanged).register();
    }

    @Override
    public void onPostNavigationSetup() {
        // The subscription is registered with addDisposable from the base class. A response that
        // carries an error is shown and then filtered out, and a failed stream is only logged.
        addDisposable(
                signatureDao
                        .observe(new GetSignatureRequest())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnNext(this::showResponseError)
                        .filter(getSignatureResponse -> getSignatureResponse.getError() == null)
                        .subscribe(this::onSignatureLoaded, this::onLoadError)
        );
    }
    
    private void onLoadError(Throwable error) {
        ScriptoriumExtensions.logThrowableWithTag(error, this);
    }

    @Override
    public void onBackPressed() {
        // Nothing is sent before a signature has loaded, so an empty field does not overwrite the
        // stored one. Otherwise the current text is sent as is, even when empty or unchanged.
        if (signatureEditText != null && signatureLoaded) {
            // A fresh Signature is built and only its text is set before it is enqueued.
            Signature signature = new Signature();
            signature.setSignature(signatureEditText.getText().toString());
            signatureDao.enqueue(new SetSignatureRequest(signature));
        }
        // The request is enqueued before the base back handling, and the finish transition is
        // applied after it.
        super.onBackPressed();
        UtilsTransitions.applyFinishTranslationTransition(this);
    }

    @Override
    public void onDestroy() {
        eventBinder.unregister();
        super.onDestroy();
    }

    @Override public void onPause(){
        // Commits the timer that onResume started. The key must match the one used there, or the
        // two calls refer to different timers.
        timeRelatedStatsService.commitEventWithoutResult("v_Opcje_sygnatura");
        super.onPause();
    }

    @Override public void onResume(){
        super.onResume();
        timeRelatedStatsService.startTimer("v_Opcje_sygnatura");
    }

    private void onNavigationClicked(View v) { onBackPressed(); }
    
    /**
     * Called on every connection change. It only toggles editing and does not reload the
     * signature.
     */
    public void setEditEnabled(boolean enabled) {
        signatureEditText.setEnabled(enabled);
    }
    
    public final void onConnectionChanged(ConnectionChangedEvent event) {
        setEditEnabled(event.isConnected());
    }
    
    public final void showResponseError(GetSignatureResponse getSignatureResponse) {
        if (getSignatureResponse.getError() != null)
            UtilsUI.showError(getSignatureResponse.getError(), this, false);
    }
    
    /**
     * signatureLoaded is set only for a response that holds a Signature object. A response without
     * one leaves the flag as it was. A Signature whose text is null still sets the flag, and back
     * would then send whatever the field holds.
     */
    public final void onSignatureLoaded(final GetSignatureResponse getSignatureResponse) {
        setSignatureText(getSignatureResponse.getSignature());
        if (getSignatureResponse.getSignature() != null) signatureLoaded = true;
    }
    
    public final void setSignatureText(Signature signature) {
        try {
            if (signature != null) {
                // The field is rewritten only when the stored text differs. An identical later
                // response leaves typing and the cursor untouched, while a different one replaces
                // whatever has been typed.
                if (signature.getSignature() != null && !signature.getSignature().equals(signatureEditText.getText().toString())) {
                    signatureEditText.setText(signature.getSignature());
                }
            }
        } catch (Exception e) {
            ScriptoriumExtensions.logThrowableWithTag(e, this);
        }
    }
}

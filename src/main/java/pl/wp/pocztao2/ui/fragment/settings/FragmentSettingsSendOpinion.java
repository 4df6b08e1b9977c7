/*
 * Settings screen that collects user feedback and supplies it as a message to the send-opinion
 * navigation controller. The controller is built in onAttach with this fragment as its data
 * provider, and it then asks for recipient, sender, subject and body. The body is the typed text,
 * followed by a system info report when the checkbox is ticked. The typed text survives recreation
 * through the saved instance state.
 */
package pl.wp.pocztao2.ui.fragment.settings;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import pl.wp.data.system.UserAgent;
import pl.wp.domain.system.device.AppInfo;
import pl.wp.domain.system.network.Connection;
import pl.wp.pocztao2.R;
import pl.wp.pocztao2.api.SessionManager;
import pl.wp.pocztao2.data.model.pojo.MessageParticipant;
import pl.wp.pocztao2.ui.customcomponents.navigationcomponent.BaseNavigationComponent;
import pl.wp.pocztao2.ui.customcomponents.navigationcomponent.settings.NavigationSendOpinionBasic;
import pl.wp.pocztao2.ui.customcomponents.navigationcomponent.settings.NavigationSendOpinionBasicController;
import pl.wp.pocztao2.utils.UtilsSystemInfo;

public class FragmentSettingsSendOpinion extends Hilt_FragmentSettingsSendOpinion implements NavigationSendOpinionBasicController.SendOpinionDataProvider {

    /**
     * Filled by the members injector before use; getSender and getMessage read them.
     */
    public UserAgent userAgent;
    public SessionManager sessionManager;
    public Connection connection;
    public AppInfo appInfo;

    public EditText editText;
    public NavigationSendOpinionBasic navigationComponent;
    public CheckBox checkBox;

    @Override
    public int getNavigationType() {
        return R.layout.fragment_settings_send_opinion;
    }

    @Override
    public BaseNavigationComponent getNavigationComponent() {
        return navigationComponent;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Rebuilt on each attach, so the controller refers to the activity passed to this call.
        navigationComponent = new NavigationSendOpinionBasic(activity, new NavigationSendOpinionBasicController(this));
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Nothing is saved when no edit text has been bound yet.
        if (editText == null) return;
        outState.putString("TEXT_TAG", editText.getText().toString());
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // Restores the draft only when there is saved state and the edit text has been bound.
        if (savedInstanceState == null || editText == null) return;
        editText.setText(savedInstanceState.getString("TEXT_TAG"));
    }

    @Override
    public void onContentViewCreated(View contentView) {
        super.onContentViewCreated(contentView);
        editText = contentView.findViewById(R.id.fragment_settings_send_opinion_edittext);
        checkBox = contentView.findViewById(R.id.fragment_settings_send_opinion_checkbox);
        // Attaching the system report is opted in by default whenever the content view is created.
        checkBox.setChecked(true);
    }

    @Override
    public MessageParticipant getRecipient() {
        MessageParticipant recipient = new MessageParticipant();
        recipient.setEmail(getString(R.string.settings_send_opinion_email));
        return recipient;
    }

    @Override
    public MessageParticipant getSender() {
        MessageParticipant sender = new MessageParticipant();
        // The sender address is the login reported by the session manager.
        sender.setEmail(sessionManager.getLogin());
        return sender;
    }

    @Override
    public String getSubject() {
        return getString(R.string.settings_send_opinion_subject);
    }

    /**
     * Assumes onContentViewCreated has bound both views; for example, text Hello with the box
     * ticked yields Hello, two line breaks, then the report.
     */
    @Override
    public String getMessage() {
        StringBuilder message = new StringBuilder();
        message.append(editText.getText().toString());

        // Optionally attach device and app details to the feedback text
        if (checkBox.isChecked()) {
            message.append("\n\n");
            message.append(UtilsSystemInfo.buildSystemInfoReport(requireActivity(), userAgent, appInfo, connection, sessionManager));
        }

        return message.toString();
    }
}

/*
 * Shows a settings screen of ten label rows, each with a checkbox that switches segregator status
 * for one label. When the view is created it builds the row table and enables the rows only while
 * online. It then registers for segregator DAO events and asks the DAO for the current states, and
 * the DATA_RESPONSE event binds every checkbox to the returned flags. User toggles go back through
 * the same DAO, again only while online, and connectivity events enable or disable all checkboxes.
 * onDestroyView undoes both listener registrations made in onViewCreated.
 */
package pl.wp.pocztao2.ui.fragment.settings;

import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.CheckBox;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import pl.wp.pocztao2.ApplicationPoczta;
import pl.wp.pocztao2.R;
import pl.wp.pocztao2.commons.eventmanager.DataBundle;
import pl.wp.pocztao2.commons.eventmanager.EventBinder;
import pl.wp.pocztao2.commons.eventmanager.EventManager;
import pl.wp.pocztao2.commons.eventmanager.IEventListener;
import pl.wp.pocztao2.commons.events.ConnectionChangedEvent;
import pl.wp.pocztao2.data.daoframework.dao.DaoFactory;
import pl.wp.pocztao2.data.daoframework.dao.segregator.ISegregatorDao;
import pl.wp.pocztao2.data.model.pojo.segregator.SegregatorData;
import pl.wp.pocztao2.ui.customcomponents.navigationcomponent.BaseNavigationComponent;
import pl.wp.pocztao2.ui.fragment.base.FragmentBaseNavigation;
import pl.wp.pocztao2.utils.UtilsUI;
import pl.wp.pocztao2.utils.label.LabelState;

public class FragmentSettingsSegregator extends FragmentBaseNavigation implements IEventListener {

    /**
     * Set in onViewCreated and reused by onEvent to find the checkboxes once states arrive.
     */
    public View rootView;
    public ISegregatorDao segregatorDao;
    /**
     * Row table, refilled on every onViewCreated; each entry ties a row view id and a checkbox
     * view id to one label id.
     */
    public final List<LabelDataWrapper> labelWrappers = new ArrayList<>();
    /**
     * Event types handed out by getEventTypes; only the two segregator events are ever added.
     */
    public final Set<Enum> events = new HashSet<>();
    public final EventBinder eventBinder = new EventBinder();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_settings_segregator;
    }

    @Override
    public BaseNavigationComponent getNavigationComponent() {
        return null;
    }

    @Override
    public void setNavigationVisible(boolean visible, boolean animate) {

    }

    /**
     * Called from the connectivity subscription to apply the new connection state to every
     * checkbox at once.
     */
    public void setAllEnabled(boolean enabled) {
        setLabelsEnabled(enabled, null);
    }

    // Without an explicit view, the fragment's own main view is used.
    public final void setLabelsEnabled(boolean enabled, View view) {
        for (LabelDataWrapper wrapper : labelWrappers) {
            if (view == null) {
                getMainView().findViewById(wrapper.getCheckBoxId()).setEnabled(enabled);
            } else {
                view.findViewById(wrapper.getCheckBoxId()).setEnabled(enabled);
            }
        }
    }

    /**
     * Shows one label's state and wires both its checkbox and its whole row. The listener is
     * removed before setChecked so that showing a state received from the DAO does not send a
     * write back. Only later changes build a SegregatorData with status "on" or "off" and call
     * setSegregator.
     */
    public final void bindLabel(View row, final LabelDataWrapper wrapper, boolean checked) {
        final CheckBox checkBox = (CheckBox) row.findViewById(wrapper.getCheckBoxId());
        checkBox.setOnCheckedChangeListener(null);
        checkBox.setChecked(checked);
        checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (ApplicationPoczta.isOnline()) {
                SegregatorData segregatorData = new SegregatorData();
                segregatorData.setLabel(wrapper.getLabelId());
                segregatorData.setStatus(isChecked ? "on" : "off");
                segregatorDao.setSegregator(segregatorData);
            }

        });
        // A tap on the row flips the stored LabelState for this label and mirrors it onto the
        // checkbox. If that changes the checked state, the checkbox listener above sends the
        // change to the DAO. Offline, the tap does nothing.
        row.findViewById(wrapper.getRowId()).setOnClickListener(v -> {
            if (ApplicationPoczta.isOnline()) {
                LabelState labelState = new LabelState();
                labelState.setLabelEnabled(wrapper.getLabelId(), !labelState.isLabelEnabled(wrapper.getLabelId()));
                checkBox.setChecked(labelState.isLabelEnabled(wrapper.getLabelId()));
            }
        });
    }

    @Override
    public void onEvent(Enum eventType, DataBundle bundle) {
        if (eventType == ISegregatorDao.Events.DATA_RESPONSE) {
            // The cast assumes the DAO delivers a SparseBooleanArray keyed by label id. A label
            // missing from it reads as false, so its box is shown unchecked.
            SparseBooleanArray result = (SparseBooleanArray) bundle.getData();
            for (int i = 0; i < labelWrappers.size(); i++) {
                bindLabel(rootView, labelWrappers.get(i), result.get(labelWrappers.get(i).getLabelId()));
            }
        } else if (eventType == ISegregatorDao.Events.ON_ERROR) {
            // An error event without a bundle is ignored; otherwise the exception goes to the
            // shared fragment error handler without further handling here.
            if (bundle != null) {
                Exception e = (Exception) bundle.getData();
                UtilsUI.handleErrorInFragment(e, this, false);
            }
        }
        ApplicationPoczta.getInstance().getApplicationContext();
    }

    @Override
    public void onViewCreated(View mainView) {
        rootView = mainView;
        // Cleared first so that a recreated view does not get duplicate rows.
        labelWrappers.clear();
        labelWrappers.add(new LabelDataWrapper(2131231168, 2131231169, 144));
        labelWrappers.add(new LabelDataWrapper(2131231176, 2131231177, 145));
        labelWrappers.add(new LabelDataWrapper(2131231166, 2131231167, 146));
        labelWrappers.add(new LabelDataWrapper(2131231178, 2131231179, 147));
        labelWrappers.add(new LabelDataWrapper(2131231174, 2131231175, 148));
        labelWrappers.add(new LabelDataWrapper(2131231162, 2131231163, 149));
        labelWrappers.add(new LabelDataWrapper(2131231170, 2131231171, 150));
        labelWrappers.add(new LabelDataWrapper(2131231164, 2131231165, 152));
        labelWrappers.add(new LabelDataWrapper(2131231180, 2131231181, 153));
        labelWrappers.add(new LabelDataWrapper(2131231172, 2131231173, 154));

        // Rows start disabled when offline, before any state has arrived.
        setLabelsEnabled(ApplicationPoczta.isOnline(), rootView);

        // Filled before registering, because getEventTypes returns this same set.
        events.add(ISegregatorDao.Events.DATA_RESPONSE);
        events.add(ISegregatorDao.Events.ON_ERROR);
        // Registering before the request lets the response reach onEvent even if it is dispatched
        // during the request call.
        EventManager.getInstance().registerListener(this);

        segregatorDao = DaoFactory.createSegregatorDao();
        segregatorDao.request(null);

        // Each connectivity change enables or disables every checkbox to match the new state.
        eventBinder.bind(ConnectionChangedEvent.class, event -> setAllEnabled(event.isConnected()));
        eventBinder.subscribe();
    }

    @Override
    public Set<Enum> getEventTypes() {
        return events;
    }

    @Override
    public void onDestroyView() {
        // Undoes both subscriptions from onViewCreated so that no events reach a fragment whose
        // views are gone.
        eventBinder.unsubscribe();
        EventManager.getInstance().unregisterListener(this);
        super.onDestroyView();
    }

    /**
     * Immutable triple of row view id, checkbox view id and label id, used by bindLabel and
     * setLabelsEnabled.
     */
    public static class LabelDataWrapper {
        public final int rowId;

        public final int checkBoxId;

        public final int labelId;

        public LabelDataWrapper(int rowId, int checkBoxId, int labelId) {
            this.rowId = rowId;
            this.checkBoxId = checkBoxId;
            this.labelId = labelId;
        }

        public int getCheckBoxId() {
            return checkBoxId;
        }

        public int getLabelId() {
            return labelId;
        }

        public int getRowId() {
            return rowId;
        }
    }
}

/*
 * Holds the inbox fragment's list mode, which starts as normal, together with a separate selection
 * flag. refreshLayoutVisibility applies the current mode to the screen: the inbox action buttons
 * are hidden in select mode and shown in normal mode.
 */
package pl.wp.pocztao2.ui.customcomponents.inbox;

import android.view.View;
import android.widget.LinearLayout;

import pl.wp.pocztao2.R;
import pl.wp.pocztao2.ui.fragment.FragmentMainInbox;

public class ListModeHelper {

    public enum LIST_MODE{
        MODE_NORMAL,
        MODE_SELECT;
    }
    public final FragmentMainInbox fragment;
    public LIST_MODE mode;
    public boolean selectionEnabled = false;

    public ListModeHelper(FragmentMainInbox fragment){
        this.fragment=fragment;
        mode = LIST_MODE.MODE_NORMAL;
    }
    public LIST_MODE getMode() {
        return mode;
    }

    public boolean isSelectionEnabled() {
        return selectionEnabled;
    }

    public void setMode(LIST_MODE mode) {
        this.mode = mode;
    }

    public void setSelectionEnabled(boolean selectionEnabled) {
        this.selectionEnabled = selectionEnabled;
    }

    public void refreshLayoutVisibility() {
        // Returns without doing anything while the fragment has no activity, because the buttons
        // are looked up in the activity's view tree.
        if (fragment.getActivity() != null) {
            LinearLayout inboxActions = (LinearLayout) fragment.getActivity().findViewById(R.id.inbox_actions_buttons);
            if (mode == LIST_MODE.MODE_SELECT) {
                inboxActions.setVisibility(View.GONE);
            }
            else if (mode == LIST_MODE.MODE_NORMAL) {
                inboxActions.setVisibility(View.VISIBLE);
            }
        }
    }
}

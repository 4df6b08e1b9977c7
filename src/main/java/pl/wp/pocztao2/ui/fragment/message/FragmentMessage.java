/*
 * Composer screen fragment that hands almost all of its work to a ComposerController created in
 * onContentViewCreated. Until then, every callback that needs the controller checks it for null
 * and does nothing. Activity, permission and dialog results are passed on to the controller, and
 * dialog results arrive through the parent fragment manager under the ComposerDialogs key. The
 * lifecycle hooks pair timing statistics with controller calls: onResume unlocks and starts a
 * timer named from the draft edit context, and onPause commits it before the controller pauses.
 */
package pl.wp.pocztao2.ui.fragment.message;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import pl.wp.pocztao2.statistics.Stats;
import pl.wp.pocztao2.statistics.analytics.TimeRelatedStatsService;
import pl.wp.pocztao2.ui.customcomponents.navigationcomponent.BaseNavigationComponent;
import pl.wp.pocztao2.ui.fragment.dialogs.BaseAlertDialogFragment;
import pl.wp.pocztao2.ui.fragment.dialogs.DialogClickListener;
import pl.wp.pocztao2.ui.viewcontroller.viewcontrollers.message.ComposerController;
import pl.wp.pocztao2.ui.viewcontroller.viewmanagers.message.ComposerViewManager;

public class FragmentMessage extends Hilt_FragmentMessage implements DialogClickListener {

    public TimeRelatedStatsService timeRelatedStatsService;

    public ComposerViewManager.Factory composerViewManagerFactory;
    public ComposerController.Factory composerControllerFactory;

    /**
     * Null until onContentViewCreated runs, and replaced with a new controller each time a content
     * view is created.
     */
    public ComposerController composerController;

    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        if (composerController != null)
            composerController.onActivityResult(requestCode, resultCode, data);
    }

    public void handlePermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (composerController != null)
            composerController.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    public final void onComposerDialogResult(String requestKey, Bundle result) {
        // Passes the bundle on with this fragment as the DialogClickListener, so the result comes
        // back through onPositiveClick or onNegativeClick.
        BaseAlertDialogFragment.deliverResult(result, this);
    }

    @Override
    public int getNavigationType() {
        return pl.wp.pocztao2.R.layout.fragment_create_new_message;
    }

    @Override
    public BaseNavigationComponent getNavigationComponent() {
        // This screen has no navigation component, so callers of this method get null.
        return null;
    }

    @Override
    public void onNegativeClick(int id) {
        // Only dialog id 11 reacts to a negative click, calling the delete handler; every other id
        // is ignored.
        if (id == 11 && composerController != null)
            composerController.onDialogDeleteClicked();
    }

    @Override
    public void onPositiveClick(int id) {
        // Id 5 confirms the blocked dialog and id 11 saves; any other id, or a missing controller,
        // does nothing.
        if (composerController != null)
            if (id == 5)
                composerController.onBlockedDialogConfirm();
            else if (id == 11)
                composerController.onDialogSaveClicked();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (composerController != null)
            composerController.handleOnDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Reports the item as not handled when there is no controller yet.
        return composerController != null && composerController.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        if (composerController != null) {
            // Committed before the controller pauses and before super.onPause, using the same
            // screen name that onResume started timing.
            timeRelatedStatsService.commitEventWithoutResult(Stats.Events.draftEditScreenName(composerController.getDraftEditContext()));
            composerController.handleOnPause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Recorded on every resume, even before the controller exists.
        timeRelatedStatsService.commitEvent(
                "a_wybor_zalacznikow_emaila",
                Boolean.TRUE
        );
        if (composerController != null) {
            // Unlocking comes before starting the timer under the same screen name, so each resume
            // starts a period that the next onPause commits.
            timeRelatedStatsService.setLockState(Stats.Events.draftEditScreenName(composerController.getDraftEditContext()), false);
            timeRelatedStatsService.startTimer(Stats.Events.draftEditScreenName(composerController.getDraftEditContext()));
            composerController.handleOnResume();
        }
    }

    @Override
    public void onContentViewCreated(View root) {
        // Tied to the view lifecycle owner, so the listener is dropped when the view is destroyed
        // and registered again with the next view.
        getParentFragmentManager().setFragmentResultListener("ComposerDialogs", getViewLifecycleOwner(), this::onComposerDialogResult);
        ComposerViewManager viewManager = composerViewManagerFactory.create(this);
        composerController = composerControllerFactory.create(this);
        // The view manager and controller are linked to each other before bindView, so binding can
        // already reach the controller.
        viewManager.setController(composerController);
        composerController.setViewManager(viewManager);
        viewManager.bindView(root);
    }

    @Override
    public void onContentViewLaidOut(View root) {
        // Logic setup waits for the laid-out callback, which follows the binding done in
        // onContentViewCreated.
        if (composerController != null)
            composerController.setupLogic();
    }

    public void handleBack() {
        // Back handling is left to the controller; before it exists, back presses routed here do
        // nothing.
        if (composerController != null)
            composerController.goBack();
    }
}

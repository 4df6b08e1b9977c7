/*
 * Builds an AlertDialog from an arguments Bundle that Builder fills, and reports which button was
 * pressed together with the request code. In onCreate the fragment picks a listener. If a fragment
 * request key is present, each click is packed into a Bundle (1 for positive, 0 for negative) and
 * published as a fragment result under that key. Otherwise the host activity is cast to
 * DialogClickListener and called directly. deliverResult is the receiving half of the
 * fragment-result path: it turns such a Bundle back into a listener call. Subclasses change the
 * fragment type by overriding Builder.createFragment.
 */
package pl.wp.pocztao2.ui.fragment.dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import pl.wp.pocztao2.R;

/**
 * Uniwersalna klasa budująca dialogi.
 */

public class BaseAlertDialogFragment extends DialogFragment {

    /**
     * Assigned in onCreate and called by both button handlers, so it must be set before the dialog
     * is shown.
     */
    public DialogClickListener clickListener;
    /**
     * Copied from the arguments in onCreate and passed back on every click, so one host can tell
     * several dialogs apart.
     */
    public int requestCode;

    public static int getRequestCode(BaseAlertDialogFragment dialogFragment) {
        return dialogFragment.requestCode;
    }

    /**
     * Reads a Bundle built by notifyResult. A missing RESULT defaults to -1, so neither listener
     * method runs. A missing REQUEST_CODE reads as 0. Example: RESULT 0 with REQUEST_CODE 7 leads
     * to onNegativeClick(7).
     */
    public static void deliverResult(Bundle result, DialogClickListener listener) {
        int reqCode = result.getInt(Arguments.REQUEST_CODE);
        // 1 - przycisk pozytywny, 0 - negatywny
        int clickResult = result.getInt(Arguments.RESULT, -1);
        if (clickResult == 1) {
            listener.onPositiveClick(reqCode);
        } else if (clickResult == 0) {
            listener.onNegativeClick(reqCode);
        }
    }

    /**
     * The returned listener ignores its reqCode parameter and reads this fragment's requestCode
     * instead, which is the same value the click handlers pass in.
     */
    public DialogClickListener createFragmentListener(final String requestKey) {
        return new DialogClickListener() {
            @Override
            public void onPositiveClick(int reqCode) {
                notifyResult(1);
            }

            @Override
            public void onNegativeClick(int reqCode) {
                notifyResult(0);
            }

            private void notifyResult(int clickResult) {
                Bundle result = new Bundle();
                result.putInt(Arguments.RESULT, clickResult);
                result.putInt(Arguments.REQUEST_CODE, getRequestCode(BaseAlertDialogFragment.this));
                // The result reaches whatever listener is registered under requestKey on the
                // parent fragment manager, and deliverResult can decode it there.
                getParentFragmentManager().setFragmentResult(requestKey, result);
            }
        };
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Arguments are expected to come from Builder.build(). Without a request key, the value of
        // requireActivity() must implement DialogClickListener. A failed cast is rethrown with a clearer
        // message.
        try {
            // If no REQUEST_CODE was stored, getInt returns 0.
            this.requestCode = getArguments().getInt(Arguments.REQUEST_CODE);
            String requestKey = getArguments().getString(Arguments.FRAGMENT_REQUEST_KEY);
            this.clickListener = requestKey != null ?
                    createFragmentListener(requestKey) :
                    (DialogClickListener) requireActivity();
        } catch (ClassCastException cce) {
            throw new ClassCastException("Calling activity must implement DialogClickListener interface");
        }

    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        String title = getArguments().getString(Arguments.TITLE);
        String message = getArguments().getString(Arguments.MESSAGE);
        String positiveButtonText = getArguments().getString(Arguments.POSITIVE);
        String negativeButtonText = getArguments().getString(Arguments.NEGATIVE);
        // Builder has no setter for CANCELABLE, so dialogs created through it use the default of
        // true.
        boolean cancelable = getArguments().getBoolean(Arguments.CANCELABLE, true);
        // The value 0 means no custom view. Any other value is treated as a layout resource.
        int customLayout = getArguments().getInt(Arguments.CUSTOM_LAYOUT, 0);

        // The positive button is always added, even when its text is null.
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(requireActivity(), R.style.simple_dialog)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(cancelable)
                .setPositiveButton(positiveButtonText, this::onPositiveClick);
        // The negative button appears only for non-empty text, so a dialog built without
        // setNegativeButton has just one button.
        if (negativeButtonText != null && !negativeButtonText.isEmpty()) {
            alertDialogBuilder.setNegativeButton(negativeButtonText, this::onNegativeClick);
        }
        if (customLayout != 0) {
            alertDialogBuilder.setView(customLayout);
        }
        return alertDialogBuilder.create();
    }

    /**
     * Used as a DialogInterface.OnClickListener method reference. The dialog and which arguments
     * are ignored.
     */
    public final void onPositiveClick(DialogInterface dialog, int which) {
        clickListener.onPositiveClick(requestCode);
    }

    public final void onNegativeClick(DialogInterface dialog, int which) {
        clickListener.onNegativeClick(requestCode);
    }

    /**
     * Collects every option in one Bundle under the Arguments keys. Each setter overwrites earlier
     * values for its key and returns this for chaining. build() attaches the Bundle to a fresh
     * fragment.
     */
    public static class Builder {

        public final Bundle arguments;

        public Builder(int requestCode) {
            this.arguments = new Bundle();
            arguments.putInt(Arguments.REQUEST_CODE, requestCode);
        }

        /**
         * Factory hook. A subclass builder overrides it to return its own fragment type while
         * reusing the same argument handling.
         */
        public BaseAlertDialogFragment createFragment() {
            return new BaseAlertDialogFragment();
        }

        public Builder setTitle(String title) {
            arguments.putString(Arguments.TITLE, title);
            return this;
        }

        public Builder setMessage(String message) {
            arguments.putString(Arguments.MESSAGE, message);
            return this;
        }

        public Builder setPositiveButton(String positiveButtonText) {
            arguments.putString(Arguments.POSITIVE, positiveButtonText);
            return this;
        }

        public Builder setNegativeButton(String negativeButtonText) {
            arguments.putString(Arguments.NEGATIVE, negativeButtonText);
            return this;
        }

        public Builder setCustomLayout(int layout) {
            arguments.putInt(Arguments.CUSTOM_LAYOUT, layout);
            return this;
        }

        public Builder setFragmentRequestKey(String requestKey) {
            arguments.putString(Arguments.FRAGMENT_REQUEST_KEY, requestKey);
            return this;
        }

        public BaseAlertDialogFragment build() {
            BaseAlertDialogFragment fragment = createFragment();
            fragment.setArguments(arguments);
            return fragment;
        }

    }

    /**
     * Keys are prefixed with the class name. RESULT is used only in the fragment-result Bundle,
     * never in the dialog arguments.
     */
    private class Arguments {
        private static final String TITLE = "BaseAlertDialogFragment.TITLE";
        private static final String MESSAGE = "BaseAlertDialogFragment.MESSAGE";
        private static final String POSITIVE = "BaseAlertDialogFragment.POSITIVE";
        private static final String NEGATIVE = "BaseAlertDialogFragment.NEGATIVE";
        private static final String CANCELABLE = "BaseAlertDialogFragment.CANCELABLE";
        private static final String REQUEST_CODE = "BaseAlertDialogFragment.REQUEST_CODE";
        private static final String RESULT = "BaseAlertDialogFragment.RESULT";
        private static final String CUSTOM_LAYOUT = "BaseAlertDialogFragment.CUSTOM_LAYOUT";
        private static final String FRAGMENT_REQUEST_KEY = "BaseAlertDialogFragment.FRAGMENT_REQUEST_KEY";
    }

}

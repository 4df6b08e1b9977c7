/*
 * Binds a message cell layout with a ConstraintLayout root: bind finds fifteen children by id in a
 * fixed order and passes them with the root to the constructor. Two of them, the children with ids
 * cell_message_long_info and cell_message_short_info, are not kept as views but turned into nested
 * bindings by calling their own bind methods on the found subtree, so their children must be
 * present too. The remaining children range from a ComposeView, ConstraintLayout helpers and a
 * ViewSwitcher to ProgressWheel and plain Views. The first absent id ends the lookup with a
 * NullPointerException naming it; with no inflate method, callers supply an already inflated root.
 */
package pl.wp.pocztao2.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pnikosis.materialishprogress.ProgressWheel;

import pl.wp.pocztao2.R;
import pl.wp.tools.components.XdListHorizontal;

public final class CellMessageBinding implements ViewBinding {
    @NonNull
    public final ComposeView barNotice;

    @NonNull
    public final Barrier cellMessageBottomBarrier;

    @NonNull
    public final ViewSwitcher cellMessageDetailsSwitcher;

    @NonNull
    public final XdListHorizontal cellMessageListHorizontal;

    @NonNull
    public final ProgressWheel cellMessageLoadProgress;

    /**
     * Nested binding for the child with id R.id.cell_message_long_info; that child must be a
     * ConstraintLayout, because CellMessageLongInfoBinding.bind casts its root to one.
     */
    @NonNull
    public final CellMessageLongInfoBinding cellMessageLongInfo;

    @NonNull
    public final ImageView cellMessageOutboxWarning;

    @NonNull
    public final ProgressWheel cellMessageOutboxWheel;

    /**
     * Nested binding built by CellMessageShortInfoBinding.bind from the child with id
     * R.id.cell_message_short_info.
     */
    @NonNull
    public final CellMessageShortInfoBinding cellMessageShortInfo;

    /**
     * A ConstraintLayout Group held by its own type; the anchor, click target and line below are
     * plain Views, so no narrower type is required for them.
     */
    @NonNull
    public final Group cellMessageTrustedSender;

    @NonNull
    public final View cellMessageTrustedSenderAnchor;

    @NonNull
    public final View cellMessageTrustedSenderClickTarget;

    @NonNull
    public final ImageView cellMessageTrustedSenderIcon;

    @NonNull
    public final View cellMessageTrustedSenderLine;

    @NonNull
    public final FrameLayout cellMessageWebviewWrapper;

    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Takes the root first and then the fifteen children in field order, which bind follows; three
     * parameters are View, two ImageView and two ProgressWheel, so a swapped argument still
     * compiles.
     */
    public CellMessageBinding(@NonNull ConstraintLayout rootView, @NonNull ComposeView barNotice,
            @NonNull Barrier cellMessageBottomBarrier,
            @NonNull ViewSwitcher cellMessageDetailsSwitcher,
            @NonNull XdListHorizontal cellMessageListHorizontal,
            @NonNull ProgressWheel cellMessageLoadProgress,
            @NonNull CellMessageLongInfoBinding cellMessageLongInfo,
            @NonNull ImageView cellMessageOutboxWarning,
            @NonNull ProgressWheel cellMessageOutboxWheel,
            @NonNull CellMessageShortInfoBinding cellMessageShortInfo,
            @NonNull Group cellMessageTrustedSender,
            @NonNull View cellMessageTrustedSenderAnchor,
            @NonNull View cellMessageTrustedSenderClickTarget,
            @NonNull ImageView cellMessageTrustedSenderIcon,
            @NonNull View cellMessageTrustedSenderLine,
            @NonNull FrameLayout cellMessageWebviewWrapper) {
        this.rootView = rootView;
        this.barNotice = barNotice;
        this.cellMessageBottomBarrier = cellMessageBottomBarrier;
        this.cellMessageDetailsSwitcher = cellMessageDetailsSwitcher;
        this.cellMessageListHorizontal = cellMessageListHorizontal;
        this.cellMessageLoadProgress = cellMessageLoadProgress;
        this.cellMessageLongInfo = cellMessageLongInfo;
        this.cellMessageOutboxWarning = cellMessageOutboxWarning;
        this.cellMessageOutboxWheel = cellMessageOutboxWheel;
        this.cellMessageShortInfo = cellMessageShortInfo;
        this.cellMessageTrustedSender = cellMessageTrustedSender;
        this.cellMessageTrustedSenderAnchor = cellMessageTrustedSenderAnchor;
        this.cellMessageTrustedSenderClickTarget = cellMessageTrustedSenderClickTarget;
        this.cellMessageTrustedSenderIcon = cellMessageTrustedSenderIcon;
        this.cellMessageTrustedSenderLine = cellMessageTrustedSenderLine;
        this.cellMessageWebviewWrapper = cellMessageWebviewWrapper;
    }

    @NonNull
    public static CellMessageBinding bind(@NonNull View rootView) {
        // view is shared by every lookup whose result is not assigned straight to a typed local:
        // the two nested bindings and the three plain Views.
        View view;
        int id;
        missingId: {
            id = R.id.bar_notice;
            ComposeView barNotice = ViewBindings.findChildViewById(rootView, id);
            if (barNotice == null) {
                break missingId;
            }

            id = R.id.cell_message_bottom_barrier;
            Barrier cellMessageBottomBarrier = ViewBindings.findChildViewById(rootView, id);
            if (cellMessageBottomBarrier == null) {
                break missingId;
            }

            id = R.id.cell_message_details_switcher;
            ViewSwitcher cellMessageDetailsSwitcher = ViewBindings.findChildViewById(rootView, id);
            if (cellMessageDetailsSwitcher == null) {
                break missingId;
            }

            id = R.id.cell_message_list_horizontal;
            XdListHorizontal cellMessageListHorizontal = ViewBindings.findChildViewById(rootView, id);
            if (cellMessageListHorizontal == null) {
                break missingId;
            }

            id = R.id.cell_message_load_progress;
            ProgressWheel cellMessageLoadProgress = ViewBindings.findChildViewById(rootView, id);
            if (cellMessageLoadProgress == null) {
                break missingId;
            }

            id = R.id.cell_message_long_info;
            // Fetched as a plain View because CellMessageLongInfoBinding.bind takes a View and
            // does its own cast and lookups.
            view = ViewBindings.findChildViewById(rootView, id);
            if (view == null) {
                break missingId;
            }
            // Failures inside the nested bind are not caught: a missing child of that subtree ends
            // this method with the nested NullPointerException, which names the nested id rather
            // than cell_message_long_info, and the remaining lookups here never run.
            CellMessageLongInfoBinding cellMessageLongInfo = CellMessageLongInfoBinding.bind(view);

            id = R.id.cell_message_outbox_warning;
            ImageView cellMessageOutboxWarning = ViewBindings.findChildViewById(rootView, id);
            if (cellMessageOutboxWarning == null) {
                break missingId;
            }

            id = R.id.cell_message_outbox_wheel;
            ProgressWheel cellMessageOutboxWheel = ViewBindings.findChildViewById(rootView, id);
            if (cellMessageOutboxWheel == null) {
                break missingId;
            }

            id = R.id.cell_message_short_info;
            view = ViewBindings.findChildViewById(rootView, id);
            if (view == null) {
                break missingId;
            }
            // Runs only after the long-info subtree and both outbox views were found; any
            // exception it throws also leaves this method uncaught.
            CellMessageShortInfoBinding cellMessageShortInfo = CellMessageShortInfoBinding.bind(view);

            id = R.id.cell_message_trusted_sender;
            Group cellMessageTrustedSender = ViewBindings.findChildViewById(rootView, id);
            if (cellMessageTrustedSender == null) {
                break missingId;
            }

            id = R.id.cell_message_trusted_sender_anchor;
            view = ViewBindings.findChildViewById(rootView, id);
            if (view == null) {
                break missingId;
            }
            // Copied into a final local because view is reassigned by the next lookup.
            View cellMessageTrustedSenderAnchor = view;

            id = R.id.cell_message_trusted_sender_click_target;
            view = ViewBindings.findChildViewById(rootView, id);
            if (view == null) {
                break missingId;
            }
            View cellMessageTrustedSenderClickTarget = view;

            id = R.id.cell_message_trusted_sender_icon;
            ImageView cellMessageTrustedSenderIcon = ViewBindings.findChildViewById(rootView, id);
            if (cellMessageTrustedSenderIcon == null) {
                break missingId;
            }

            id = R.id.cell_message_trusted_sender_line;
            view = ViewBindings.findChildViewById(rootView, id);
            if (view == null) {
                break missingId;
            }
            View cellMessageTrustedSenderLine = view;

            id = R.id.cell_message_webview_wrapper;
            FrameLayout cellMessageWebviewWrapper = ViewBindings.findChildViewById(rootView, id);
            if (cellMessageWebviewWrapper == null) {
                break missingId;
            }

            // The cast comes after all fifteen lookups, so a root of another ViewGroup type that
            // has every child fails here with ClassCastException.
            return new CellMessageBinding((ConstraintLayout) rootView, barNotice, cellMessageBottomBarrier, cellMessageDetailsSwitcher, cellMessageListHorizontal, cellMessageLoadProgress, cellMessageLongInfo, cellMessageOutboxWarning, cellMessageOutboxWheel, cellMessageShortInfo, cellMessageTrustedSender, cellMessageTrustedSenderAnchor, cellMessageTrustedSenderClickTarget, cellMessageTrustedSenderIcon, cellMessageTrustedSenderLine, cellMessageWebviewWrapper);
        }
        // id holds the first missing id in lookup order; if only the webview wrapper is absent,
        // the fourteen earlier lookups succeed and R.id.cell_message_webview_wrapper is named.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}

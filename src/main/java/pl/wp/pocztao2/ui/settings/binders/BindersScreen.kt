/*
 * Renders the binders settings screen from a Mavericks view model and reacts to its asynchronous
 * results. Collected state drives a LaunchedEffect that shows error toasts, exits when the pending
 * action is a close, and clears the handled action or resets state. Back presses and the top bar's
 * back button both go through closeListing, so onExit is only invoked from the effect after an
 * update result arrives. The content is a top bar over a scrolling column whose last section
 * depends on the selected mode.
 */
package pl.wp.pocztao2.ui.settings.binders

import androidx.activity.compose.BackHandler
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.compose.collectAsState
import com.airbnb.mvrx.compose.mavericksViewModel
import pl.wp.pocztao2.R
import pl.wp.pocztao2.ui.notifications.toasts.errors.ErrorToast
import pl.wp.pocztao2.ui.settings.binders.component.BindersInfoSection
import pl.wp.pocztao2.ui.settings.binders.component.BindersModeSection
import pl.wp.pocztao2.ui.settings.binders.component.ClassicBindersSection
import pl.wp.pocztao2.ui.settings.binders.component.SimplifiedBindersSection
import pl.wp.pocztao2.ui.settings.binders.component.topbar.TopBar
import pl.wp.ui_shared.components.LifecycleEvents
import pl.wp.ui_shared.components.Spacer20
import pl.wp.ui_shared.theme.AppTheme

@Composable
fun BindersScreen(
    viewModel: BindersViewModel = mavericksViewModel(),
    errorToast: ErrorToast,
    onExit: () -> Unit
) {
    val state by viewModel.collectAsState()
    // Keyed on the Async value, so each error is derived again only when that value changes, which
    // is what lets the effect below restart.
    val getSettingsError = remember(state.settings) {
        (state.settings as? Fail<*>)?.error
    }
    val updateSettingsError = remember(state.listingUpdate) {
        (state.listingUpdate as? Fail<*>)?.error
    }
    val updateSettingsFinished = remember(state.listingUpdate) {
        state.listingUpdate as? Success<*>
    }

    // The when order gives priority to an update failure, then an update success, and only then a
    // failed settings load; just one branch runs per restart.
    LaunchedEffect(getSettingsError, updateSettingsError, updateSettingsFinished) {
        when {
            updateSettingsError != null -> {
                errorToast.showErrorToast(updateSettingsError)
                // A close action exits even after a failed update, once the toast is shown;
                // shouldExit is read before clearAction.
                if (state.shouldExit) onExit()
                viewModel.clearAction()
            }

            updateSettingsFinished != null -> {
                if (state.shouldExit) onExit()
                viewModel.clearAction()
            }

            // The load failure is shown once the view model state is reset.
            getSettingsError != null -> {
                viewModel.resetState()
                errorToast.showErrorToast(getSettingsError)
            }
        }
    }

    LifecycleEvents {
        // Pending modifications are dropped whenever the screen stops.
        onStop(viewModel::clearModification)
    }

    // Back is always intercepted, and it takes the same closeListing path as the top bar's back
    // button.
    BackHandler(true, viewModel::closeListing)

    ScreenContent(
        state = state,
        onExit = viewModel::closeListing,
        onModeSelected = viewModel::updateBinderMode,
        onClassicBinderSelected = viewModel::toggleBinder
    )
}

/**
 * True only when the pending action is CloseAction, for example after closeListing.
 */
private val BindersState.shouldExit get() = action == BindersState.Action.CloseAction

@Composable
private fun ScreenContent(
    modifier: Modifier = Modifier,
    state: BindersState,
    onExit: () -> Unit = {},
    onModeSelected: (BindersState.Settings.Mode) -> Unit,
    onClassicBinderSelected: (BindersState.Settings.ClassicBinderState) -> Unit
) {
    // Loading while settings have no value yet or an update is in flight; for example, a loaded
    // screen with listingUpdate as Loading still reports true.
    val isLoading = remember(state.settings, state.listingUpdate) {
        state.settings() == null || state.listingUpdate is Loading
    }
    // Null until settings hold a value; each section receives it nullable.
    val settings = state.settings()
    val scroll = rememberScrollState()

    Column(
        Modifier
            .fillMaxWidth()
            .background(AppTheme.colors.background)
    ) {
        TopBar(title = stringResource(R.string.binders_info_headline), onBackClick = onExit)

        Column(
            modifier
                .fillMaxHeight()
                .verticalScroll(scroll)
                .padding(start = 16.dp, top = 12.dp, end = 16.dp)
                .animateContentSize()
        ) {
            BindersInfoSection()
            Spacer20()
            BindersModeSection(settings, isLoading, onModeSelected)
            SelectedModeSection(settings, isLoading, onClassicBinderSelected)
        }
    }
}

@Composable
private fun SelectedModeSection(
    settings: BindersState.Settings?,
    isLoading: Boolean,
    onClassicBinderSelected: (BindersState.Settings.ClassicBinderState) -> Unit
) {
    // NONE and null both render nothing beneath the mode selector.
    when (settings?.mode) {
        BindersState.Settings.Mode.SIMPLIFIED -> SimplifiedBindersSection()
        // Here settings is smart-cast to non-null, because a null settings would give a null mode.
        BindersState.Settings.Mode.CLASSIC -> ClassicBindersSection(
            settings.classicBinders,
            isLoading,
            onClassicBinderSelected
        )

        BindersState.Settings.Mode.NONE,
        null -> Unit
    }
}

/*
 * Hosts the mail home screen in the fragment's Compose views and links it to the activity's
 * toolbar, bottom bar, folders, dialogs and activity results. Folder selection goes two ways: the
 * folders view model's selected id is mapped to a domain id and passed to setCurrentFolderId, and
 * the inbox view model's folder id is mapped back to update the toolbar and the folders view
 * model. Navigation requests from the app state go through handleRoute. The Compose nav host
 * serves the home screen, the invoice routes and the folder and draft-send dialogs. Subscriptions
 * made in onCreate last until ON_DESTROY, while view lookups wait for onViewCreated.
 */
package pl.wp.pocztao2.ui.fragment

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.window.DialogProperties
import androidx.core.app.ActivityCompat
import androidx.core.view.doOnAttach
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.dialog
import androidx.navigation.toRoute
import com.airbnb.mvrx.activityViewModel
import com.airbnb.mvrx.compose.collectAsState
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.skydoves.balloon.Balloon
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.disposables.Disposable
import java.util.function.Consumer
import javax.inject.Inject
import kotlin.reflect.typeOf
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import pl.wp.domain.data.model.listing.AppOnlyFolderId
import pl.wp.domain.data.model.listing.RegularFolderId
import pl.wp.domain.data.model.listing.TypedFolderId
import pl.wp.domain.data.utils.toFolderIdentifier
import pl.wp.navigation.Destination
import pl.wp.navigation.NavigateTo
import pl.wp.navigation.NextRouteStateHolder
import pl.wp.navigation.data.FolderIdArg
import pl.wp.navigation.routes.Route
import pl.wp.navigation.routes.attachment.AttachmentPreviewRoute
import pl.wp.navigation.routes.commons.PopUpRoute
import pl.wp.navigation.routes.composer.ComposerDraftRoute
import pl.wp.navigation.routes.conversation.ConversationRoute
import pl.wp.navigation.routes.premium.PremiumRoute
import pl.wp.navigation.routes.tools.MailingsRoute
import pl.wp.pocztao2.R
import pl.wp.pocztao2.config.Config
import pl.wp.pocztao2.data.daoframework.dao.conversation.IConversationDao
import pl.wp.pocztao2.domain.inbox.SetCurrentFolderId
import pl.wp.pocztao2.push.notifications.NotificationHandler
import pl.wp.pocztao2.statistics.invoice.InvoiceHighlightDisplayRegistrar
import pl.wp.pocztao2.ui.activity.BottomBarButtonListener
import pl.wp.pocztao2.ui.activity.highlights.ActivityPayment
import pl.wp.pocztao2.ui.activity.lightbox.ActivityLightbox
import pl.wp.pocztao2.ui.activity.lightbox.LightboxActivityIntentFactory
import pl.wp.pocztao2.ui.customcomponents.DraftSendErrorDelegate
import pl.wp.pocztao2.ui.customcomponents.FabWithText
import pl.wp.pocztao2.ui.customcomponents.inbox.ToolbarManager
import pl.wp.pocztao2.ui.customcomponents.tooltip.GetSearchOnboardingBalloon
import pl.wp.pocztao2.ui.fragment.base.rememberAppState
import pl.wp.pocztao2.ui.fragment.dialogs.highlights.DeliveryDetailsDialogFragmentFactory
import pl.wp.pocztao2.ui.fragment.dialogs.highlights.HighlightBottomSheetCallback
import pl.wp.pocztao2.ui.fragment.dialogs.highlights.HighlightDialogFragmentFactory
import pl.wp.pocztao2.ui.fragment.dialogs.highlights.PaymentDetailsDialogFragmentFactory
import pl.wp.pocztao2.ui.fragment.mailings.FragmentMailings
import pl.wp.pocztao2.ui.listing.base.ConversationOperation
import pl.wp.pocztao2.ui.listing.base.ConversationOperationIntentFacade
import pl.wp.pocztao2.ui.listing.dialogs.DraftSendErrorDialog
import pl.wp.pocztao2.ui.listing.inbox.InboxState
import pl.wp.pocztao2.ui.listing.inbox.InboxViewModel
import pl.wp.pocztao2.ui.location.LocationOnboardingDialog
import pl.wp.pocztao2.ui.location.LocationOnboardingState
import pl.wp.pocztao2.ui.location.LocationOnboardingViewModel
import pl.wp.pocztao2.ui.settings.visual.VisualSettingsState
import pl.wp.pocztao2.ui.settings.visual.VisualSettingsViewModel
import pl.wp.pocztao2.ui.utils.WithCurrentFolderId
import pl.wp.pocztao2.utils.lifecycle.DoOnLifecycleEvent
import pl.wp.pocztao2.utils.survey.Survey
import pl.wp.scriptorium.Scriptorium
import pl.wp.ui_home.CurrentTabClickDispatcher
import pl.wp.ui_home.HomeScreen
import pl.wp.ui_home.HomeState
import pl.wp.ui_home.HomeViewModel
import pl.wp.ui_home.LocalCurrentTabClickDispatcher
import pl.wp.ui_home.LocalNavigationBarController
import pl.wp.ui_home.NavigationBarController
import pl.wp.ui_home.OnboardingState
import pl.wp.ui_home.OnboardingViewModel
import pl.wp.ui_home.stats.ListingEvent
import pl.wp.ui_shared.commons.CoroutineDispatchers
import pl.wp.ui_shared.commons.DrawerController
import pl.wp.ui_shared.commons.LocalDrawerController
import pl.wp.ui_shared.commons.LocalUIClock
import pl.wp.ui_shared.commons.UIClock
import pl.wp.ui_shared.folders.FolderId
import pl.wp.ui_shared.folders.FolderIdArgNavType
import pl.wp.ui_shared.folders.FoldersState
import pl.wp.ui_shared.folders.FoldersViewModel
import pl.wp.ui_shared.folders.dialogs.FolderLimitDialog
import pl.wp.ui_shared.folders.mappers.FolderIdToIdentifierMapper
import pl.wp.ui_shared.folders.mappers.FolderIdentifierToIdMapper
import pl.wp.ui_shared.messenger.Message
import pl.wp.ui_shared.messenger.MessagesStateHolder
import pl.wp.ui_shared.messenger.PromptMessage
import pl.wp.ui_shared.theme.AppColors
import pl.wp.ui_shared.theme.AppTheme
import pl.wp.ui_shared.theme.GetBrandColors

@AndroidEntryPoint
class FragmentMainInboxV2 : Hilt_FragmentMainInboxV2(), HighlightBottomSheetCallback {
  internal val visualSettingsViewModel: VisualSettingsViewModel by activityViewModel()
  internal val locationOnboardingViewModel: LocationOnboardingViewModel by fragmentViewModel()
  private val folderViewModel: FoldersViewModel by activityViewModel()
  private val viewModel: InboxViewModel by fragmentViewModel()
  internal val homeViewModel: HomeViewModel by fragmentViewModel()
  internal val onboardingViewModel: OnboardingViewModel by fragmentViewModel()

  @Inject
  lateinit var navigateTo: NavigateTo

  @Inject
  lateinit var promptMessage: PromptMessage

  @Inject
  lateinit var getSearchOnboardingBalloon: GetSearchOnboardingBalloon

  /**
   * The search onboarding balloon being shown, or null when none is shown; listenToOnboarding sets
   * and clears it, and alignBalloon reads it.
   */
  internal var balloon: Balloon? = null

  @Inject
  lateinit var invoiceHighlightRegistrar: InvoiceHighlightDisplayRegistrar

  @Inject
  lateinit var notificationHandler: NotificationHandler

  @Inject
  lateinit var conversationOperationFacade: ConversationOperationIntentFacade

  @Inject
  lateinit var doOnLifecycleEvent: DoOnLifecycleEvent

  @Inject
  lateinit var toolbarManagerFactory: ToolbarManager.Factory

  @Inject
  lateinit var getBrandColors: GetBrandColors

  @Inject
  lateinit var withCurrentFolderId: WithCurrentFolderId

  @Inject
  lateinit var uiClock: UIClock

  @Inject
  lateinit var setCurrentFolderId: SetCurrentFolderId

  @Inject
  lateinit var folderIdToIdentifierMapper: FolderIdToIdentifierMapper

  @Inject
  lateinit var folderIdentifierToIdMapper: FolderIdentifierToIdMapper

  @Inject
  lateinit var nextRouteStateHolder: NextRouteStateHolder

  @Inject
  lateinit var messagesStateHolder: MessagesStateHolder

  @Inject
  lateinit var performConversationOperation: PerformHomeConversationOperation

  @Inject
  lateinit var lightboxActivityIntentFactory: LightboxActivityIntentFactory

  @Inject
  lateinit var survey: Survey

  @Inject
  lateinit var coroutineDispatchers: CoroutineDispatchers

  @Inject
  lateinit var draftSendErrorDelegate: DraftSendErrorDelegate

  @Inject
  lateinit var conversationDao: IConversationDao

  /**
   * A single instance that onFolderChanged clicks and initHomeScreen hands to the Compose tree
   * through LocalCurrentTabClickDispatcher, so both sides use the same dispatcher.
   */
  private val currentTabClickDispatcher = CurrentTabClickDispatcher()

  override fun onSetupRequested() {
    homeViewModel.clearSelection()
  }

  override fun canClearFolder(): Boolean =
    withState(homeViewModel) {
      it.listingItems.isEmpty()
    }

  override fun onResultOk(result: ActivityResult) {
    // A result with no Intent is ignored. Otherwise the intent is not handled at once: it waits
    // for the next ON_RESUME through doOnLifecycleEvent, which onCreate attaches to this
    // lifecycle.
    val data = result.data ?: return
    doOnLifecycleEvent.doOnEvent(Lifecycle.Event.ON_RESUME) {
      handleConversationIntent(data)
    }
  }

  override fun onResultMessage(message: String?) {
    // A null message shows nothing.
    message?.let { text ->
      promptMessage.showMessage(Message.create { text })
    }
  }

  override fun onFolderChanged() {
    currentTabClickDispatcher.dispatchClick()
  }

  override fun prepareForNavigation() {
    homeViewModel.clearSelection()
  }

  override fun observeFolder(consumer: Consumer<TypedFolderId>) {
    // Registers the consumer with this fragment as the owner of the observation.
    withCurrentFolderId.observe(this, consumer)
  }

  override fun isBarsAnimationBlocked(): Boolean =
    withState(homeViewModel) {
      // The bars may not animate while anything is selected, that is, in any selection mode other
      // than NoneSelected.
      it.selectionMode != HomeState.NoneSelected
    }

  override fun onCreate(savedInstanceState: Bundle?) {
    // Both subscriptions are handed to addDisposableFor with ON_DESTROY, so they run from here
    // until the fragment is destroyed and not only while its view exists.
    addDisposableFor(listenToCurrentFolderId(), Lifecycle.Event.ON_DESTROY)
    addDisposableFor(listenToShouldAskForLocationPermission(), Lifecycle.Event.ON_DESTROY)
    updateSelectedFolder()
    // These listeners are set up before super.onCreate and do not depend on the view, which does
    // not exist yet.
    listenToListing()
    listenToOnboarding()
    locationOnboardingViewModel.onEnter(LocationOnboardingState.Screen.LISTING)
    // onResultOk's deferred ON_RESUME work depends on this attachment.
    doOnLifecycleEvent.attach(lifecycle)
    super.onCreate(savedInstanceState)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View? {
    setHasOptionsMenu(true)
    // The toolbar manager is created on every view creation, before the base class builds the
    // view, and applyFolderSelection later updates it with the current folder.
    toolbarManager = toolbarManagerFactory.create(this)
    toolbarManager.setup()
    return super.onCreateView(inflater, container, savedInstanceState)
  }

  override fun onViewCreated(
    view: View,
    savedInstanceState: Bundle?,
  ) {
    // super runs first so the view's ComposeViews exist for the lookups below;
    // survey.onScreenStarted here is paired with onScreenStopped in onDestroyView.
    super.onViewCreated(view, savedInstanceState)
    survey.onScreenStarted(Survey.Screen.HOME)
    setupOnboardingDialog(view)
    initHomeScreen()
    folderViewModel.onEnter()
  }

  override fun onResume() {
    super.onResume()
    // The survey check runs on the io dispatcher on each resume, tied to lifecycleScope.
    lifecycleScope.launch(coroutineDispatchers.io) {
      survey.showIfNeeded()
    }
    // Notifications are cleared each time the screen resumes.
    updateNotifications()
  }

  override fun onPause() {
    super.onPause()
    // Pending invoice highlight registrations are flushed each time the fragment pauses.
    invoiceHighlightRegistrar.flush()
  }

  override fun onDestroyView() {
    super.onDestroyView()
    survey.onScreenStopped(Survey.Screen.HOME)
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    // Only the clear-folder item is consumed here and reported as handled; every other item goes
    // to the base class.
    if (item.itemId == R.id.action_clear_folder) {
      withState(folderViewModel) { clearFolderAction(it) }
      return true
    }
    return super.onOptionsItemSelected(item)
  }

  private fun setupOnboardingDialog(fragmentView: View) {
    // When the layout has no custom_dialog_view, nothing is set up and the location dialog never
    // shows.
    fragmentView
      .findViewById<ComposeView?>(R.id.custom_dialog_view)
      ?.run {
        // The composition is tied to the fragment's view lifecycle, so it is disposed when the
        // fragment's view is destroyed.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setViewTreeLifecycleOwner(viewLifecycleOwner)
        setContent {
          val visualSettingsState by visualSettingsViewModel.collectAsState()
          // The dialog's theme follows the visual settings state, so a theme change recomposes it
          // with new colors.
          AppTheme(colors = rememberAppColors(visualSettingsState.themeMode())) {
            LocationOnboardingDialog(locationOnboardingViewModel)
          }
        }
      }
  }

  private fun initHomeScreen() {
    // Uses the fragment's view property, so this must run after onCreateView. A missing container
    // view leaves the screen empty without an error.
    view
      ?.findViewById<ComposeView?>(R.id.fragment_base_container_main_content)
      ?.run {
        // Created once, outside setContent, so recompositions keep the same drawer controller. Its
        // openDrawer does nothing.
        val drawerController = createDrawerController()
        setContent {
          val navigationBarController = rememberNavBarController()
          CompositionLocalProvider(
            LocalDrawerController provides drawerController,
            LocalNavigationBarController provides navigationBarController,
            LocalCurrentTabClickDispatcher provides currentTabClickDispatcher,
            LocalUIClock provides uiClock,
          ) {
            val visualSettingsState by visualSettingsViewModel.collectAsState()
            HomeRoot(
              colors = rememberAppColors(visualSettingsState.themeMode()),
              navigationBarController = navigationBarController,
            )
          }
        }
      }
  }

  private fun discardDraftAndPopUp(draftId: String) {
    // The draft is removed before the dialog's route is popped.
    draftSendErrorDelegate.removeDraft(draftId)
    navigateTo.navigate(PopUpRoute())
  }

  private fun showDraftSendErrorAndPopUp(draftId: String) {
    // Needs an attached context, since requireContext throws otherwise.
    draftSendErrorDelegate.editDraftAfterError(requireContext(), draftId)
    navigateTo.navigate(PopUpRoute())
  }

  private fun popUpRoute() {
    navigateTo.navigate(PopUpRoute())
  }

  /**
   * Leaves the invoice's route and opens, for the stored invoice of its mail and invoice ids, the
   * invoice's sheet (this fragment its host) or its payment, whose success the activity shows.
   */
  private fun openInvoice(destination: Destination.Invoice, ids: Bundle) {
    popUpRoute()
    lifecycleScope.launch {
      // The database read runs on the io dispatcher. The bundle must hold mailId, and the message
      // must contain an invoice whose id equals invoiceId; otherwise !! or first throws inside
      // this coroutine.
      val invoice = withContext(coroutineDispatchers.io) {
        conversationDao.getMessage(ids.getString("mailId")!!).highlightsCollection.invoiceHighlights.first { it.id == ids.getString("invoiceId") }
      }
      // Only InvoicePayment starts the payment activity; InvoiceDetails, the only other route
      // registered for this method, shows the highlight sheet with this fragment as its callback.
      if (destination == Destination.Invoice.InvoicePayment) {
        val paymentContent = getString(R.string.invoice_highlight_result_dialog_message_template, invoice.name, invoice.title)
        requireActivity().startActivityForResult(ActivityPayment.createIntent(requireActivity(), paymentContent, invoice), 666)
      } else {
        HighlightDialogFragmentFactory(PaymentDetailsDialogFragmentFactory(), DeliveryDetailsDialogFragmentFactory())
          .show(requireActivity().supportFragmentManager, invoice, this@FragmentMainInboxV2)
      }
    }
  }

  /** The invoice's sheet changed its paid state (a delivery's sheet opened): the listing is asked for again. */
  override fun onHighlightOpened() = homeViewModel.onRefresh()

  /**
   * Closing the sheet triggers nothing.
   */
  override fun onHighlightClosed() = Unit

  private fun handleRoute(route: Route): Boolean {
    // Returns true for each route handled here and false for any other route type, reporting it as
    // not handled.
    when (route) {
      is ComposerDraftRoute -> openMessage(route.draftId)
      is ConversationRoute -> openConversation(route.classRoute.conversationId)
      is AttachmentPreviewRoute ->
        openAttachmentPreview(route.classRoute.conversationId)
      is PremiumRoute -> selectBottomBarMenu(Config.EnumMenu.MENU_PREMIUM)
      is MailingsRoute -> {
        // Switches the bottom bar to tools first. FragmentMailings then replaces the activity's
        // main container with fades for enter, exit and pop, and is added to the back stack so
        // back returns here. With no activity, only the menu switch is attempted, and true is
        // still returned.
        selectBottomBarMenu(Config.EnumMenu.MENU_TOOLS)
        activity
          ?.supportFragmentManager
          ?.run {
            val (enter, exit) = R.animator.animator_fade_in to R.animator.animator_fade_out
            beginTransaction()
              .setCustomAnimations(enter, exit, enter, exit)
              .replace(
                R.id.activity_main_container_fragment,
                FragmentMailings::class.java,
                null,
              ).addToBackStack(null)
              .commit()
          }
      }
      else -> return false
    }
    return true
  }

  @Composable
  internal fun HomeNavHost(
    controller: NavHostController,
    modifier: Modifier = Modifier,
  ) {
    // Home is the start destination, so the listing shows first and the invoice and folder routes
    // open as dialogs over it.
    NavHost(
      navController = controller,
      startDestination = Destination.Home.route,
      modifier = modifier,
    ) {
      composable(Destination.Home.route) {
        // The activity's folders view model, handed on: the served mavericks-compose (3.0.3) scopes
        // mavericksActivityViewModel() to the fragment that hosts the view.
        HomeScreen(homeViewModel, folderViewModel)
      }
      // The invoice flashcard's routes: the stored invoice's sheet or its payment, opened from here.
      listOf(Destination.Invoice.InvoiceDetails, Destination.Invoice.InvoicePayment).forEach { invoice ->
        dialog(route = invoice.route, arguments = invoice.arguments) { entry ->
          LaunchedEffect(entry) { openInvoice(invoice, entry.arguments!!) }
        }
      }
      dialogs()
    }
  }

  @Composable
  internal fun HomeRoot(
    colors: AppColors,
    navigationBarController: NavigationBarControllerImpl,
  ) {
    // The height is read in pixels from the dimension resource.
    val bottomBarHeight = resources.getDimension(R.dimen.bottom_bar_height)
    // Route requests the app state receives go to handleRoute.
    val appState =
      rememberAppState(
        nextRouteStateHolder,
        messagesStateHolder,
        resources,
        onNavigateRequest = { handleRoute(it) },
      )
    // Reassigned on each recomposition from the app state's messages, so the fragment always uses
    // the snackbar host that is currently composed.
    snackbarHostState = appState.messages.snackbarHostState

    AppTheme(colors = colors) {
      HomeRootContent(navigationBarController, appState, bottomBarHeight, this).content()
    }
  }

  private fun listenToListing() {
    // Collection runs on the main dispatcher. flowOn moves the map and distinctUntilChanged
    // upstream onto io. Only a changed listing passes, and collectLatest drops an older refresh
    // still running when a newer list arrives.
    lifecycleScope.launch(coroutineDispatchers.main) {
      homeViewModel.stateFlow
        .map { it.listingItems }
        .distinctUntilChanged()
        .flowOn(coroutineDispatchers.io)
        .collectLatest {
          refreshHome()
        }
    }
  }

  private fun listenToOnboarding() {
    // uniqueOnly makes this react only when currentOnboarding changes, not on every state
    // emission.
    onboardingViewModel.onEach(
      OnboardingState::currentOnboarding,
      uniqueOnly(),
    ) {
      when (it) {
        OnboardingState.Onboarding.SEARCH -> {
          // The balloon is created and shown once the search fab is attached: at once when it
          // already is (doOnAttach), else when it attaches.
          activity?.findViewById<FabWithText>(R.id.fab_search)?.doOnAttach { searchFab ->
            val y = resources.getDimensionPixelOffset(R.dimen.hint_overlay_padding)
            val searchBalloon =
              getSearchOnboardingBalloon(
                requireActivity(),
                onDismiss = onboardingViewModel::closeSearchOnboarding,
                onCreated = { alignBalloon(searchFab, y) },
              )
            // Stored before showing, so alignBalloon, called through onCreated, finds this
            // balloon.
            balloon = searchBalloon
            searchBalloon.showAlignTop(searchFab, yOff = y)
          }
        }
        else -> {
          // Any other onboarding value dismisses and drops the balloon, so later alignBalloon
          // calls do nothing.
          balloon?.dismiss()
          balloon = null
        }
      }
    }
  }

  private fun updateSelectedFolder() {
    // A null selected folder is ignored. uniqueOnly means this runs only when the selected id
    // changes.
    folderViewModel.onEach(FoldersState::selectedFolderId, uniqueOnly()) { selectedFolderId ->
      selectedFolderId?.let {
        val newSelectedFolderId =
          if (it == pl.wp.ui_shared.folders.AppOnlyFolderId.OUTBOX) {
            AppOnlyFolderId.OUTBOX
          } else {
            RegularFolderId(folderIdToIdentifierMapper.map(it).toFolderIdentifier())
          }
        setCurrentFolderId(newSelectedFolderId)
      }
    }
  }

  private fun listenToCurrentFolderId(): Disposable =
    viewModel.selectSubscribe(InboxState::folderId, uniqueOnly()) {
      onCurrentFolderIdChanged(it)
    }

  private fun listenToShouldAskForLocationPermission(): Disposable =
    locationOnboardingViewModel.selectSubscribe(
      LocationOnboardingState::shouldAskForLocationPermission,
      uniqueOnly(),
    ) { shouldShow ->
      if (shouldShow) {
        activity?.let {
          ActivityCompat.requestPermissions(
            it,
            arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION),
            0,
          )
          locationOnboardingViewModel.onReset()
        }
      }
    }

  private fun onCurrentFolderIdChanged(folderId: TypedFolderId?) {
    folderId?.let {
      // The state passed by withState is not read; only the folder id is used.
      withState(viewModel) { _ ->
        applyFolderSelection(it)
      }
    }
  }

  private fun applyFolderSelection(folderId: TypedFolderId) {
    // The toolbar and the folders view model get the same folder, the latter after mapping back to
    // the shared FolderId type.
    toolbarManager.setCurrentFolder(folderId)
    folderViewModel.selectFolder(folderId.mapToFolderId())
  }

  private fun handleConversationIntent(intent: Intent) {
    // An intent that the facade cannot turn into an operation is ignored. Otherwise the operation
    // runs with the folders state as it is at that moment.
    conversationOperationFacade
      .fromIntent(intent)
      ?.let { operationInfo ->
        withState(folderViewModel) { performFolderOperation(operationInfo, it) }
      }
  }

  private fun performFolderOperation(
    operationInfo: ConversationOperation,
    foldersState: FoldersState,
  ) {
    performConversationOperation(
      operationInfo,
      foldersState,
      homeViewModel,
    )
  }

  private fun TypedFolderId.mapToFolderId(): FolderId =
    when (this) {
      AppOnlyFolderId.OUTBOX -> pl.wp.ui_shared.folders.AppOnlyFolderId.OUTBOX
      is RegularFolderId -> folderIdentifierToIdMapper.map(identifier)
    }

  private fun clearFolderAction(foldersState: FoldersState) {
    // Delete-all is dispatched only when a folder is selected, but the click is tracked in every
    // case, with the current folder as recorded in the folders state.
    foldersState.selectedFolderId?.let {
      folderViewModel.handleAction(FoldersState.Action.DELETE_ALL, it)
    }
    Scriptorium.track(
      ListingEvent.Click.DeleteAll(
        currentFolder = foldersState.selectedFolder,
      ),
    )
  }

  @Composable
  internal fun rememberAppColors(data: VisualSettingsState.ThemeModeData?): AppColors =
    remember(data) {
      getBrandColors.resolveColors(data != VisualSettingsState.ThemeModeData.DARK)
    }

  @Composable
  private fun rememberNavBarController(): NavigationBarControllerImpl {
    // remember keeps one controller for as long as it stays in the composition.
    val controller =
      remember {
        NavigationBarControllerImpl()
      }
    DisposableEffect(key1 = controller) {
      // When the controller leaves the composition, show() is called so the bars are not left in a
      // hidden state.
      onDispose {
        controller.show()
      }
    }
    return controller
  }

  internal fun alignBalloon(
    anchor: View,
    y: Int,
  ) {
    // This does nothing when no balloon is held. That includes any call made before a balloon is
    // stored.
    val balloon = balloon ?: return
    // The content's root view is measured at exactly the balloon's measured width, with its height
    // left unspecified, so updateAlignTop uses the content's current size.
    balloon.getContentView().rootView?.measure(
      View.MeasureSpec.makeMeasureSpec(balloon.getMeasuredWidth(), View.MeasureSpec.EXACTLY),
      View.MeasureSpec.UNSPECIFIED,
    )
    balloon.updateAlignTop(anchor, yOff = y)
    // The arrow shift is deferred through postOnHandler rather than applied at once; it subtracts
    // the dimension's pixel offset, moving the arrow up by that amount.
    postOnHandler {
      val arrowView = balloon.getBalloonArrowView()
      arrowView.translationY -= resources.getDimensionPixelOffset(R.dimen.hint_tooltip_arrow_shift_y)
    }
  }

  private fun NavGraphBuilder.dialogs() {
    // The clear-folder dialog's FolderIdArg argument is decoded with FolderIdArgNavType. This
    // dialog and the three below turn off the platform default width.
    dialog<Destination.ClearFolder>(
      typeMap = mapOf(typeOf<FolderIdArg>() to FolderIdArgNavType),
      dialogProperties = DialogProperties(usePlatformDefaultWidth = false),
    ) {
      ComposableSingletonsFragmentMainInboxV2Kt.clearFolderLambda(it)
    }

    val upsertFolderDialog = Destination.UpsertFolder
    dialog(
      route = upsertFolderDialog.route,
      arguments = upsertFolderDialog.arguments,
      dialogProperties = DialogProperties(usePlatformDefaultWidth = false),
    ) {
      ComposableSingletonsFragmentMainInboxV2Kt.upsertFolderLambda(it)
    }
    dialog(
      route = Destination.FolderLimit.route,
      dialogProperties = DialogProperties(usePlatformDefaultWidth = false),
    ) {
      // Closing and accepting both only pop the limit dialog's route.
      FolderLimitDialog(
        onClose = ::popUpRoute,
        onAccept = ::popUpRoute,
      )
    }
    dialog<Destination.DraftSendError>(
      dialogProperties = DialogProperties(usePlatformDefaultWidth = false),
    ) { navBackStackEntry ->
      val draftSendError = navBackStackEntry.toRoute<Destination.DraftSendError>()
      DraftSendError(draftId = draftSendError.draftId)
    }
  }

  @Composable
  private fun DraftSendError(draftId: String) {
    val shouldShow =
      remember(draftId) {
        draftSendErrorDelegate.canResendDraft(draftId)
      }

    // Every action ends by popping the dialog's route: retry removes the draft first, edit hands
    // the draft to the delegate's editor with this fragment's context, and dismiss only pops.
    DraftSendErrorDialog(
      canResend = shouldShow,
      onRetry = { discardDraftAndPopUp(draftId) },
      onEdit = { showDraftSendErrorAndPopUp(draftId) },
      onDismiss = { popUpRoute() },
    )
  }

  private fun updateNotifications() {
    notificationHandler.clearNotifications()
  }

  private fun createDrawerController(): DrawerController =
    object : DrawerController {
      override suspend fun openDrawer() {
        // no-op
      }
    }

  private fun selectBottomBarMenu(menu: Config.EnumMenu) {
    (activity as? BottomBarButtonListener)?.onMenuSelected(menu)
  }

  private fun openAttachmentPreview(conversationId: String) {
    // Opens the lightbox for the conversation, with CONVERSATION as the source type.
    val intent =
      lightboxActivityIntentFactory.createIntent(
        requireContext(),
        conversationId,
        0,
        ActivityLightbox.SourceType.CONVERSATION,
      )
    requireContext().startActivity(intent)
  }

  private fun refreshHome() {
    // A changed listing only clears the current selection, so selections never carry over to new
    // items.
    homeViewModel.clearSelection()
  }

  inner class NavigationBarControllerImpl : NavigationBarController {
    /**
     * The last hidden part received, starting at 0f. show() applies it again.
     */
    val hiddenPart: MutableFloatState = mutableFloatStateOf(0f)

    override fun setHiddenPart(hiddenPart: Float) {
      // The base class is told about the offset before the value is stored.
      onScrollOffsetChanged(hiddenPart)
      this.hiddenPart.floatValue = hiddenPart
    }

    override fun hide() {
      hideBars()
      // Hiding the bars also dismisses any snackbars.
      dismissSnackbars()
    }

    override fun show() {
      showBars()
      // After showing, the bars are updated for the last stored scroll offset, so a partly
      // scrolled state is applied again rather than reset to fully shown.
      updateBarsOnScroll(hiddenPart.floatValue)
    }
  }
}

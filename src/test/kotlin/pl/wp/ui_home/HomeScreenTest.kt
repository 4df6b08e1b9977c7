/*
 * Composes the full HomeScreen on Robolectric and checks the listing it draws: conversations from
 * HomeTestStack's mock server, newest first, with the unread one's subject in semibold. Every
 * other view model is given fixed, empty data (one inbox folder, no drafts, ads, panel or
 * onboarding), so only the listing adds content. The screen loads asynchronously, so the test
 * polls until the first subject is drawn. weightOf finds the Compose root in the window's view
 * tree, walks its unmerged semantics tree to the node with the given text and reads the font
 * weight from that node's text layout.
 */
package pl.wp.ui_home

import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.font.FontWeight
import javax.inject.Provider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOf
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pl.wp.domain.data.OnboardingsDao
import pl.wp.domain.data.model.Folder
import pl.wp.domain.data.model.MainFolderIdentifier
import pl.wp.domain.data.model.PromoPanel
import pl.wp.domain.data.model.SortedFoldersWithCounters
import pl.wp.domain.data.model.TimestampMillis
import pl.wp.domain.data.model.premium.PremiumAcquisitionInboxBanner
import pl.wp.domain.feature.conversation.IsConversationRemoveAllowedFromImpl
import pl.wp.domain.feature.folders.CanAddNewFolder
import pl.wp.domain.feature.folders.ObserveSortedFoldersWithCounters
import pl.wp.domain.feature.listing.ObserveAds
import pl.wp.domain.feature.listing.ObservePromoPanel
import pl.wp.domain.feature.listing.ObserveSendingDrafts
import pl.wp.domain.feature.listing.RejectPromoPanel
import pl.wp.domain.feature.premium.acquisition.banner.ObservePremiumAcquisitionInboxBanner
import pl.wp.domain.feature.premium.acquisition.banner.RejectPremiumAcquisitionInboxBanner
import pl.wp.domain.feature.user_guidance.onboarding.listing.ShouldShowListingOnboarding
import pl.wp.navigation.NavigateTo
import pl.wp.navigation.routes.Route
import pl.wp.ui_home.ads.AdsSlotsEntityToStateMapper
import pl.wp.ui_home.ads.AdsState
import pl.wp.ui_home.ads.AdsViewModel
import pl.wp.ui_home.mappers.AcquisitionPremiumBannerEntityToStateMapper
import pl.wp.ui_home.mappers.PromoPanelEntityToStateMapper
import pl.wp.ui_shared.ComposeScreen
import pl.wp.ui_shared.commons.CoroutineDispatchers
import pl.wp.ui_shared.commons.DrawerController
import pl.wp.ui_shared.commons.LocalDrawerController
import pl.wp.ui_shared.commons.LocalUIClock
import pl.wp.ui_shared.commons.RestartableMultiObserve
import pl.wp.ui_shared.commons.RestartableObserve
import pl.wp.ui_shared.commons.UIClock
import pl.wp.ui_shared.folders.FoldersState
import pl.wp.ui_shared.folders.FoldersViewModel
import pl.wp.ui_shared.folders.MainFolderId
import pl.wp.ui_shared.folders.functions.CanDeleteConversationFrom
import pl.wp.ui_shared.folders.mappers.FolderIdToIdentifierMapper
import pl.wp.ui_shared.folders.mappers.FolderIdentifierToIdMapper
import pl.wp.ui_shared.folders.mappers.FoldersToStateFoldersMapper
import pl.wp.ui_shared.folders.mappers.MainFolderIdentifierToIdMapper
import pl.wp.ui_shared.folders.mappers.SystemFolderIdentifierToIdMapper

@RunWith(RobolectricTestRunner::class)
@Config(application = HomeTestApplication::class)
class HomeScreenTest {

    /**
     * Both mails carry label 1, which the stack's rule puts in RECEIVED; m2 is newer (date 200
     * against 100) and unread.
     */
    private val home = HomeTestStack(
        "screen@mail.example",
        listOf(mapOf("m1" to mail("m1", "c1", 100, "1"), "m2" to mail("m2", "c2", 200, "1", unread = true))),
    )
    /**
     * Unconfined dispatchers apply state changes at once on the calling thread.
     */
    private val dispatchers = CoroutineDispatchers(Dispatchers.Unconfined, Dispatchers.Unconfined, Dispatchers.Unconfined)
    private val navigateTo = object : NavigateTo { override fun navigate(nextRoute: Route) {} }
    /**
     * The inbox is the only folder, with a counter of 1.
     */
    private val inbox = SortedFoldersWithCounters(listOf(Folder.MainFolder(MainFolderIdentifier.RECEIVED, 1u)), emptyList(), emptyList(), emptyList())

    @After
    fun tearDown() = home.server.shutdown()

    /**
     * Starts with RECEIVED selected, the folder the stack's rules fill.
     */
    private fun foldersViewModel() = FoldersViewModel(
        FoldersState(selectedFolderId = MainFolderId.RECEIVED),
        object : ObserveSortedFoldersWithCounters { override fun invoke() = flowOf(inbox) },
        object : ObserveSendingDrafts { override fun invoke() = flowOf(emptyList<pl.wp.domain.data.model.listing.SendingDraftItem>()) },
        FoldersToStateFoldersMapper(MainFolderIdentifierToIdMapper(), SystemFolderIdentifierToIdMapper()),
        object : CanAddNewFolder { override suspend fun canAdd() = true },
        CanDeleteConversationFrom(IsConversationRemoveAllowedFromImpl(), FolderIdToIdentifierMapper()),
        dispatchers,
        RestartableObserve(),
        navigateTo,
    )

    /**
     * No promo panel and no inbox banner, so this view model adds nothing to the listing.
     */
    private fun acquisitionViewModel() = AcquisitionViewModel(
        AcquisitionState(),
        object : ObservePromoPanel { override fun invoke() = flowOf<PromoPanel?>(null) },
        object : RejectPromoPanel { override suspend fun rejectPromo(promoPanelId: PromoPanel.PromoPanelId) {} },
        object : ObservePremiumAcquisitionInboxBanner {
            override fun invoke() = flowOf<PremiumAcquisitionInboxBanner?>(null)
        },
        object : RejectPremiumAcquisitionInboxBanner { override suspend fun invoke() {} },
        PromoPanelEntityToStateMapper(),
        AcquisitionPremiumBannerEntityToStateMapper(FolderIdentifierToIdMapper()),
        navigateTo,
        dispatchers,
        RestartableMultiObserve(Provider { RestartableObserve() }),
    )

    /**
     * Pre-order walk: each node comes before its children, depth first.
     */
    private fun SemanticsNode.flatten(): List<SemanticsNode> = listOf(this) + children.flatMap { it.flatten() }

    /**
     * Searches the view tree depth first and returns the first view that is a Compose root, or
     * null if there is none.
     */
    private fun View.composeRoot(): ViewRootForTest? = this as? ViewRootForTest
        ?: (this as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { group.getChildAt(it).composeRoot() } }

    /** The weight the text [text] is drawn with on the screen, once it shows. */
    private fun ComposeScreen.weightOf(text: String): FontWeight? {
        // The !! fails the test if the window holds no Compose root.
        val root = activity.window.decorView.composeRoot()!!
        // The unmerged tree is used so each text keeps its own node even inside a row whose
        // semantics are merged; a text not shown yet gives null.
        val node = root.semanticsOwner.unmergedRootSemanticsNode.flatten()
            .firstOrNull { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == text } == true } ?: return null
        val layout = mutableListOf<TextLayoutResult>()
        // GetTextLayoutResult fills the list with the node's text layout; the action!! fails if
        // the node gives no such action.
        node.config[SemanticsActions.GetTextLayoutResult].action!!.invoke(layout)
        // single() expects one layout; the weight is null when the drawn style sets none.
        return layout.single().layoutInput.style.fontWeight
    }

    @Test
    fun theListingShowsTheFolderConversationsWithTheUnreadOneInBold() {
        val screen = ComposeScreen {
            // Fixed providers for the screen's locals: a drawer that does nothing, a clock stuck
            // at 300 000 ms and a navigation bar controller that does nothing.
            CompositionLocalProvider(
                LocalDrawerController provides object : DrawerController { override suspend fun openDrawer() {} },
                LocalUIClock provides object : UIClock { override fun currentMillis() = 300_000L },
                LocalNavigationBarController provides object : NavigationBarController {
                    override fun setHiddenPart(hiddenPart: Float) {}
                    override fun hide() {}
                    override fun show() {}
                },
                LocalCurrentTabClickDispatcher provides CurrentTabClickDispatcher(),
            ) {
                // The home view model comes from the stack, so its listing is loaded from the mock
                // server.
                HomeScreen(
                    viewModel = home.viewModel,
                    foldersViewModel = foldersViewModel(),
                    acquisitionViewModel = acquisitionViewModel(),
                    adsViewModel = AdsViewModel(
                        AdsState(),
                        object : ObserveAds { override fun observe(folderIdentifier: pl.wp.domain.data.model.FolderIdentifier) = flowOf(emptyList<Pair<UInt, pl.wp.domain.feature.listing.data.AdSlot>>()) },
                        FolderIdToIdentifierMapper(),
                        dispatchers,
                        RestartableObserve(),
                        AdsSlotsEntityToStateMapper(),
                    ),
                    onboardingViewModel = OnboardingViewModel(
                        OnboardingState(),
                        object : ShouldShowListingOnboarding { override suspend fun shouldShow() = false },
                        object : OnboardingsDao {
                            override suspend fun cleanUp() {}
                            override suspend fun getSeenTimestamp(onboarding: OnboardingsDao.Onboarding): TimestampMillis? = null
                            override suspend fun markAsSeen(onboarding: OnboardingsDao.Onboarding) {}
                        },
                        dispatchers,
                    ),
                )
            }
        }
        // Polls for up to 10 seconds until the older mail's subject is drawn, letting the
        // composition settle between checks.
        val end = System.currentTimeMillis() + 10_000
        while (screen.weightOf("Subject m1") == null && System.currentTimeMillis() < end) {
            screen.idle()
            Thread.sleep(20)
        }

        val texts = screen.texts()
        // Sender names appear newest first: m2 (date 200) before m1 (date 100).
        assertEquals(listOf("Ann m2", "Ann m1"), texts.filter { it.startsWith("Ann") })
        // The unread mail m2 is drawn in semibold and the read mail m1 in normal weight.
        assertEquals(FontWeight.SemiBold, screen.weightOf("Subject m2"))
        assertEquals(FontWeight.Normal, screen.weightOf("Subject m1"))
    }
}

/*
 * An AlertDialog that lists folders the user can pick instead of the current one. Construction
 * runs setupView, which starts a stats timer, wires the close button, the dismiss and cancel
 * listeners and the item click, then subscribes to the folder stream. On each emission the folders
 * are filtered on the IO dispatcher against the current folder id, mapped to DialogFolder and set
 * as a new adapter on the main thread. Picking an item stores its identifier in selectedFolder
 * before dismissing. The overridden dismiss disposes the subscription so the list stops updating
 * once the dialog closes.
 */
package pl.wp.pocztao2.ui.fragment.dialogs

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import android.widget.ListView
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.rx2.asObservable
import kotlinx.coroutines.rx2.rxSingle
import pl.wp.domain.data.model.FolderIdentifier
import pl.wp.domain.data.model.MainFolderIdentifier
import pl.wp.domain.data.model.SystemFolderIdentifier
import pl.wp.domain.data.model.listing.RegularFolderId
import pl.wp.domain.data.model.listing.TypedFolderId
import pl.wp.domain.data.utils.toFolderIdentifier
import pl.wp.pocztao2.R
import pl.wp.pocztao2.databinding.DialogCustomLayoutBinding
import pl.wp.pocztao2.domain.folder.ObserveTypedFolders
import pl.wp.pocztao2.domain.folder.TypedFolder
import pl.wp.pocztao2.domain.folder.toTypedFolderId
import pl.wp.pocztao2.domain.inbox.GetCurrentFolderId
import pl.wp.pocztao2.statistics.StatsService
import pl.wp.pocztao2.statistics.analytics.TimeRelatedStatsService
import pl.wp.pocztao2.ui.customcomponents.LogoutService
import pl.wp.pocztao2.ui.customcomponents.spinner.DialogFolder
import pl.wp.pocztao2.ui.customcomponents.spinner.FoldersSpinnerAdapter
import pl.wp.pocztao2.ui.customcomponents.spinner.FoldersToDialogFolderMapper
import pl.wp.pocztao2.utils.folder.getFolderIdentifier
import pl.wp.ui_shared.commons.CoroutineDispatchers

/**
 * Shows dialog with folder list.
 */
class DialogChangeFolder @AssistedInject
constructor(
    @Assisted context: Context,
    private val getCurrentFolderId: GetCurrentFolderId,
    private val observeTypedFolders: ObserveTypedFolders,
    private val coroutineDispatchers: CoroutineDispatchers,
    private val timeRelatedStatsService: TimeRelatedStatsService,
    private val statsService: StatsService,
    private val logoutService: LogoutService,
    private val foldersToDialogFoldersMapper: FoldersToDialogFolderMapper
) :
    AlertDialog(context, R.style.simple_dialog) {

    // Set only in onFolderSelected, before dismiss runs, so it is already filled when the dismiss
    // listeners fire; it stays null if the dialog closes without a pick.
    var selectedFolder: FolderIdentifier? = null
        private set

    // Holds the folder stream started in loadProfileData; dismiss disposes it.
    private var subscription: Disposable? = null

    // Runs at construction, so the timer starts and folders begin loading when the dialog is
    // created, before show is called.
    init {
        setupView()
    }

    @AssistedFactory
    interface Factory {
        fun create(context: Context): DialogChangeFolder
    }

    // Every close path goes through here, including the close button, so the Rx chain cannot push
    // a new adapter after the dialog is gone; a null subscription is skipped.
    override fun dismiss() {
        subscription?.dispose()
        super.dismiss()
    }

    // Runs inside rxSingle on the IO dispatcher and reads the current folder id again for each
    // emitted list, so every update is filtered against the folder current at that moment.
    private suspend fun filterFoldersToShow(folderList: List<TypedFolder>): List<TypedFolder> {
        val currentFolderId = getCurrentFolderId()
        return folderList
            .filter {
                shouldShowFolder(
                    it.toTypedFolderId(), currentFolderId
                )
            }
    }

    // Should return true if folder should be shown
    private fun shouldShowFolder(folderId: TypedFolderId, currentFolderId: TypedFolderId) =
        currentFolderId != folderId && (folderId as? RegularFolderId)?.identifier?.let {
            it !is SystemFolderIdentifier && isFolderAllowed(
                it,
                currentFolderId
            )
        } ?: false

    // When the current folder is drafts, main folders are hidden, so drafts can only go to
    // non-main regular folders; from any other folder every non-system folder is allowed.
    private fun isFolderAllowed(
        folderId: FolderIdentifier,
        currentFolderId: TypedFolderId
    ) = when (currentFolderId) {
        RegularFolderId(SystemFolderIdentifier.DRAFT.toFolderIdentifier()) -> folderId !is MainFolderIdentifier
        else -> true
    }

    private fun trackScreenView() {
        // This timer is committed under the same name on dismiss, on cancel and on selection.
        timeRelatedStatsService.startTimer("v_Foldery_lista")
        statsService.logDotEvent("Foldery_lista")
    }

    private fun setupView() {
        trackScreenView()
        // Null parent because AlertDialog sets the view itself through setView.
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_custom_layout, null)
        setView(view)
        setupListeners()

        val binding = DialogCustomLayoutBinding.bind(view)

        binding.closeButton.setOnClickListener(this::dismissOnClick)
        // The shared layout has an add-folder button that this dialog does not use.
        binding.addFolderButton.visibility = View.GONE
        binding.chooseFolderTitle.setText(R.string.change_folder_dialog_title)

        val listView = binding.folderList

        setupItemClick(listView)

        loadProfileData(listView)

        // With outside touches ignored, the dialog closes only through the close button, a pick or
        // a cancel such as back.
        setCanceledOnTouchOutside(false)
    }

    private fun dismissOnClick(@Suppress("UNUSED_PARAMETER") v: View?) {
        dismiss()
    }

    private fun setupListeners() {
        setOnDismissListener(this::onDismissStats)
        setOnCancelListener(this::onCancelStats)
    }

    private fun onDismissStats(@Suppress("UNUSED_PARAMETER") dialogInterface: DialogInterface) {
        timeRelatedStatsService.commitEvent("v_Foldery_lista")
    }

    private fun onCancelStats(@Suppress("UNUSED_PARAMETER") dialogInterface: DialogInterface) {
        timeRelatedStatsService.commitEvent("v_Foldery_lista")
    }

    private fun setupItemClick(listView: ListView) {
        listView.setOnItemClickListener { adapterView, view, position, id ->
            onFolderSelected(
                adapterView,
                view,
                position,
                id
            )
        }
    }

    private fun onFolderSelected(
        adapterView: AdapterView<*>,
        @Suppress("UNUSED_PARAMETER") view: View,
        position: Int,
        @Suppress("UNUSED_PARAMETER") id: Long
    ) {
        timeRelatedStatsService.commitEvent("v_Foldery_lista")
        val item = adapterView.adapter.getItem(position)
        // The cast holds because populateFolderList only ever builds the adapter from DialogFolder
        // items.
        selectedFolder = (item as DialogFolder).getFolderIdentifier()
        dismiss()
    }

    // After onError the subscription ends, so the list keeps whatever was last shown and stops
    // updating.
    private fun onFoldersError(throwable: Throwable) {
        logoutService.handleLogoutError(throwable)
    }

    private fun populateFolderList(listView: ListView, folders: List<DialogFolder>) {
        val context = listView.context
        // A fresh adapter replaces the old one on every emission rather than updating it.
        listView.adapter = FoldersSpinnerAdapter(context, folders, true)
    }

    private fun loadFoldersSingle(folderList: List<TypedFolder>) =
        rxSingle(coroutineDispatchers.io) { filterFoldersToShow(folderList) }

    private fun mapToDialogFolders(list: List<TypedFolder>) =
        foldersToDialogFoldersMapper.map(list).toMutableList()

    private fun loadProfileData(listView: ListView) {
        subscription =
            observeTypedFolders().asObservable(coroutineDispatchers.io).flatMapSingle {
                loadFoldersSingle(it)
            }.map { mapToDialogFolders(it) }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread(), true)
                .subscribeBy(
                    onError = this::onFoldersError, onNext = { populateFolderList(listView, it) })
    }

}

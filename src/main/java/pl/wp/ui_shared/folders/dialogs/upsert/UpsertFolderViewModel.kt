/*
 * Runs a dialog for creating a user folder or editing an existing one, keeping the name, parent,
 * candidate parents, validation result and request status in one Mavericks state. onEnter observes
 * all folders and fills in the name, parent id and list of possible parents. Typed names pass
 * through setFolderName and then a debounced validation pipeline started in init. submit reads the
 * current state and edits when it holds a folder id, otherwise adds. Both write paths close the
 * dialog on success and show invalid-name failures as a field error rather than a request failure.
 */
package pl.wp.ui_shared.folders.dialogs.upsert

import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.MavericksViewModel
import com.airbnb.mvrx.MavericksViewModelFactory
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.Uninitialized
import com.airbnb.mvrx.hilt.AssistedViewModelFactory
import com.airbnb.mvrx.hilt.HiltMavericksViewModelFactory
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transform
import pl.wp.domain.feature.folders.AddFolder
import pl.wp.domain.feature.folders.EditFolder
import pl.wp.domain.feature.folders.ValidateUserFolderName
import pl.wp.navigation.NavigateTo
import pl.wp.navigation.routes.commons.PopUpRoute
import pl.wp.navigation.routes.home.folder.FolderLimitRouteWithPopUp
import pl.wp.ui_shared.commons.CoroutineDispatchers
import pl.wp.ui_shared.commons.RestartableObserve
import pl.wp.ui_shared.commons.reportOnError
import pl.wp.ui_shared.folders.ObserveAllFolders
import pl.wp.ui_shared.folders.dialogs.upsert.exceptions.UpsertFolderError
import pl.wp.ui_shared.folders.dialogs.upsert.functions.GetParentFolders
import pl.wp.ui_shared.folders.dialogs.upsert.functions.GetUpsertFolderName
import pl.wp.ui_shared.folders.dialogs.upsert.functions.GetUpsertFolderParentId
import pl.wp.ui_shared.folders.dialogs.upsert.mappers.InvalidFolderNameErrorMapper
import pl.wp.ui_shared.folders.dialogs.upsert.mappers.ValidationResultMapper
import pl.wp.ui_shared.folders.mappers.toUserFolderIdentifier

/**
 * The assisted state is the initial dialog state, passed in through the Factory below; Hilt
 * supplies the other dependencies.
 */
class UpsertFolderViewModel @AssistedInject constructor(
    @Assisted state: UpsertFolderState,
    private val dispatchers: CoroutineDispatchers,
    private val validateUserFolderName: ValidateUserFolderName,
    private val validationResultMapper: ValidationResultMapper,
    private val getParentFolders: GetParentFolders,
    private val getUpsertFolderName: GetUpsertFolderName,
    private val getUpsertFolderParentId: GetUpsertFolderParentId,
    private val restartableObserve: RestartableObserve,
    private val addFolder: AddFolder,
    private val editFolder: EditFolder,
    private val navigateTo: NavigateTo,
    private val invalidFolderNameErrorMapper: InvalidFolderNameErrorMapper,
) : MavericksViewModel<UpsertFolderState>(state) {

    /**
     * Validation waits until the id and name pair has stayed unchanged for this many milliseconds.
     */
    private val debounceMillis = 300L

    init {
        // Validates non-empty folder names while the user is typing.
        stateFlow
            .map { it.id to it.name }
            .transform { (folderId, name) ->
                if (!name.isNullOrEmpty()) {
                    // Null or empty names are dropped, so clearing the field starts no validation
                    // and keeps the Valid result that setFolderName set.
                    emit(folderId to name)
                }
            }
            .distinctUntilChanged()
            .debounce(debounceMillis)
            .map { (id, name) ->
                validateUserFolderName(
                    name = name,
                    folderIdentifier = id?.toUInt()?.toUserFolderIdentifier(),
                )
            }
            .map(validationResultMapper::map)
            .reportOnError(this)
            .execute(dispatchers.default) {
                // Only a successful validation replaces inputValidationResult; loading keeps the
                // previous value, and errors are left to reportOnError.
                when (it) {
                    is Success -> copy(inputValidationResult = it())
                    else -> this
                }
            }
    }

    /**
     * Converts parentId to an unsigned folder identifier, so a null parentId is passed on as a
     * null identifier.
     */
    private fun addFolder(folderName: String, parentId: Int?) {
        suspend {
            try {
                addFolder.addFolder(folderName, parentId?.toUInt()?.toUserFolderIdentifier())
                // The dialog closes only when addFolder returns without throwing.
                popUp()
            } catch (throwable: Throwable) {
                // Reaching the folder limit navigates to the limit screen and ends the block
                // normally, so upsertRequest becomes Success. An invalid name is rethrown through
                // the mapper, and anything else is wrapped in UpsertFolderError.
                when (throwable) {
                    is AddFolder.ReachMaxFoldersCapacity -> navigateTo.navigate(FolderLimitRouteWithPopUp.create())
                    is ValidateUserFolderName.InvalidFolderName -> throw invalidFolderNameErrorMapper.map(
                        throwable
                    )
                    else -> throw UpsertFolderError(throwable)
                }
            }
        }.reportOnError(this)
            .execute(dispatchers.default) {
                when (it) {
                    is Fail -> {
                        when (val error = it.error) {
                            is InvalidFolderNameError -> {
                                // A rejected name becomes the field's validation result, and
                                // upsertRequest is reset to Uninitialized so no request failure is
                                // shown as well.
                                copy(inputValidationResult = error.result, upsertRequest = Uninitialized)
                            }
                            else -> {
                                // Other failures, such as a wrapped UpsertFolderError, are stored
                                // as the Fail itself.
                                copy(
                                    upsertRequest = it
                                )
                            }
                        }
                    }
                    else -> {
                        // Loading and Success are stored unchanged so the UI can follow the
                        // request.
                        copy(
                            upsertRequest = it
                        )
                    }
                }
            }
    }

    /**
     * Follows the same flow as addFolder, but has no capacity case, so every failure other than an
     * invalid name ends up as an UpsertFolderError.
     */
    private fun editFolder(folderId: Int, folderName: String, parentId: Int?) {
        suspend {
            try {
                editFolder.editFolder(
                    folderId = folderId,
                    newName = folderName,
                    newParentFolderId = parentId?.toUInt()?.toUserFolderIdentifier(),
                )
                popUp()
            } catch (throwable: Throwable) {
                when (throwable) {
                    is ValidateUserFolderName.InvalidFolderName -> throw invalidFolderNameErrorMapper.map(
                        throwable
                    )
                    else -> throw UpsertFolderError(throwable)
                }
            }
        }.reportOnError(this)
            .execute(dispatchers.default) {
                when (it) {
                    is Fail -> {
                        when (val error = it.error) {
                            is InvalidFolderNameError -> {
                                copy(inputValidationResult = error.result, upsertRequest = Uninitialized)
                            }
                            else -> {
                                copy(
                                    upsertRequest = it
                                )
                            }
                        }
                    }
                    else -> {
                        copy(
                            upsertRequest = it
                        )
                    }
                }
            }
    }

    /**
     * Leaves the dialog, and is also called after a successful add or edit.
     */
    fun popUp() {
        navigateTo.navigate(PopUpRoute())
    }

    fun onEnter(folderId: Int?, parentFolderId: Int?, observeFolders: ObserveAllFolders) {
        // ensureObserving goes through restartableObserve, whose restart is driven by
        // restartValidation, and re-derives the dialog fields on every folder emission.
        restartableObserve.ensureObserving {
            observeFolders()
                .map { it.folders }
                .map { folders ->
                    Triple(
                        getUpsertFolderName.findFolderName(
                            folderId = folderId,
                            userFolders = folders,
                        ),
                        getUpsertFolderParentId.findParentId(
                            folderId = folderId,
                            parentFolderId = parentFolderId,
                            userFolders = folders
                        ),
                        getParentFolders.parentFoldersExcluding(
                            folderId = folderId,
                            userFolders = folders,
                        )
                    )
                }
                .execute(dispatchers.default) {
                    when (it) {
                        is Success -> {
                            // For example, an edit with folderId 5 gets its stored name, its
                            // parent and every candidate parent except the one the excluding
                            // lookup removes.
                            val (name, parentId, parentFolders) = it()
                            // A name already in state, whether typed or from a previous emission,
                            // wins over the looked-up one. parentId is overwritten on every
                            // emission, which replaces a choice made through setParentFolder.
                            copy(
                                id = folderId,
                                name = this.name ?: name,
                                parentId = parentId,
                                parentFolders = parentFolders
                            )
                        }
                        else -> this
                    }
                }
        }
    }

    /**
     * Asks restartableObserve for a delayed stop of the folder observation within viewModelScope.
     */
    fun restartValidation() {
        restartableObserve.delayedStop(
            scope = viewModelScope
        )
    }

    fun setFolderName(folderName: String) {
        // Resetting the result to Valid hides an error that applied to the old text until the
        // debounced validation reports again.
        setState {
            copy(
                name = folderName,
                inputValidationResult = InputValidationResult.Valid,
            )
        }
    }

    /**
     * A null parent clears parentId, and the request then passes a null parent identifier.
     */
    fun setParentFolder(parentFolder: UpsertFolderState.ParentFolder?) {
        setState {
            copy(
                parentId = parentFolder?.id,
            )
        }
    }

    fun submit() {
        // withState reads the latest state, so the submitted values match what the user last set.
        withState { state ->
            submitFolder(state)
        }
    }

    private fun submitFolder(
        state: UpsertFolderState
    ) {
        // A present id means edit, and an absent one means add. A null name is sent as an empty
        // string, leaving its rejection to the domain validation.
        state.id?.let {
            editFolder(it, state.name.orEmpty(), state.parentId)
        } ?: run {
            addFolder(state.name.orEmpty(), state.parentId)
        }
    }

    /**
     * Hilt generates this factory, which builds the view model with the initial state as the
     * assisted argument.
     */
    @AssistedFactory
    interface Factory : AssistedViewModelFactory<UpsertFolderViewModel, UpsertFolderState>

    /**
     * Lets Mavericks create the view model through Hilt by class.
     */
    companion object : MavericksViewModelFactory<UpsertFolderViewModel, UpsertFolderState>
    by HiltMavericksViewModelFactory(UpsertFolderViewModel::class.java)

}

@file:JvmName("FoldersStateKt")

package pl.wp.ui_shared.folders

/**
 * Returns a sequence of all existing [FoldersState.Folder]s in order.
 */
fun FoldersState.Folders.getAllAsSequence(): Sequence<FoldersState.Folder> = sequence {
  // Order is the main folders, then the system folders with the outbox right after SENT, then
  // the binders, then each user folder with its subfolders.
  yieldAll(mainFolders)
  systemFolders.forEach { (systemFolderId, folder) ->
    yield(folder)
    // The outbox folder follows the sent folder.
    if (systemFolderId == SystemFolderId.SENT) yield(outboxFolder)
  }
  yieldAll(binderFolders)
  folders.forEach {
    yield(it)
    yieldAll(it.children)
  }
}

@file:JvmName("FoldersStateKt")

package pl.wp.ui_shared.folders

/**
 * Returns a sequence of all existing [FoldersState.Folder]s in order.
 */
fun FoldersState.Folders.getAllAsSequence(): Sequence<FoldersState.Folder> = sequence {
  // Order is b(), then d() with c() right after SENT, then a(), then each e() item with its a()
  // items.
  yieldAll(b())
  d().forEach { (systemFolderId, folder) ->
    yield(folder)
    // The outbox folder follows the sent folder.
    if (systemFolderId == SystemFolderId.SENT) yield(c())
  }

  // User folders.
  yieldAll(a())
  e().forEach {
    yield(it)
    yieldAll(it.a())
  }
}

/*
 * Exception built only from an optional cause, so its message comes from that cause's text.
 */
package pl.wp.ui_shared.folders.dialogs.upsert.exceptions

class UpsertFolderError(cause: Throwable?) : Exception(cause)

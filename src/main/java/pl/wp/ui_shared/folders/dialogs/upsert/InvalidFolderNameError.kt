/*
 * Exception holding a name's validation result; the rejected name stays private.
 */
package pl.wp.ui_shared.folders.dialogs.upsert

class InvalidFolderNameError(val result: InputValidationResult, private val name: String) : Exception()

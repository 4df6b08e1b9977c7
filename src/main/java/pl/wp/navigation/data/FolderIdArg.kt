package pl.wp.navigation.data

/**
 * A folder id passed as a navigation argument. The UI's FolderId implements it, and its NavType
 * turns it into the route value and back.
 */
interface FolderIdArg

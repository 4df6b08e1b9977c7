package pl.wp.domain.data.model

/**
 * The inbox: RECEIVED in classic binders mode, SIMPLIFIED_MAIN in simplified mode.
 */
enum class MainFolderIdentifier : FolderIdentifier {
    RECEIVED,
    SIMPLIFIED_MAIN,
}

/*
 * Maps each attachment file category to a pair of Android resource ids: a drawable icon first and
 * a background colour second.
 */
package pl.wp.pocztao2.ui.listing.base.models.conversation.extras.attachments.file.utils

import pl.wp.pocztao2.R
import pl.wp.pocztao2.utils.file.FileCategory

class FileCategoryResourcesProvider {

    /**
     * The when has no else branch, so it must name every FileCategory value, and a new value needs
     * its own pair here before this compiles. Callers read first as the icon and second as the
     * colour.
     */
    fun getIconResources(fileCategory: FileCategory): Pair<Int, Int> = when (fileCategory) {
        FileCategory.SHEET -> R.drawable.file_sheets_24px to R.color.attachments_sheet_background
        FileCategory.DOCUMENT -> R.drawable.file_docs_24px to R.color.attachments_doc_background
        FileCategory.PRESENTATION -> R.drawable.file_slides_24px to R.color.attachments_presentation_background
        FileCategory.TEXT -> R.drawable.file_plains_24px to R.color.attachments_plain_background
        FileCategory.ARCHIVE -> R.drawable.file_archives_24px to R.color.attachments_archive_background
        FileCategory.MUSIC -> R.drawable.file_music_24px to R.color.attachments_music_background
        FileCategory.VIDEO -> R.drawable.file_videos_24px to R.color.attachments_video_background
        FileCategory.PDF -> R.drawable.file_pdfs_24px to R.color.attachments_pdf_background
        FileCategory.OTHER -> R.drawable.file_others_24px to R.color.attachments_other_background
    }
}

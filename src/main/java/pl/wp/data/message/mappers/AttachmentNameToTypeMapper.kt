/*
 * Sorts an attachment into a Type by the extension of its file name. map reduces the name to a
 * lowercase extension, then tests it against the fixed sets below in the order of the when. The
 * first match wins, and a name whose extension is in no set becomes OTHER.
 */
package pl.wp.data.message.mappers

import java.util.Locale

import pl.wp.domain.base.mapper.BaseMapper
import pl.wp.domain.data.model.Attachment.Type

internal class AttachmentNameToTypeMapper : BaseMapper<String, Type>() {

	/**
	 * Each of these sets holds bare lowercase extensions without the dot, because
	 * normalizeExtension produces values in that form.
	 */
	private val audioExtensions =
		setOf("mp3", "aac", "wav", "flac", "wma", "alac", "aiff", "pcm", "ogg")

	private val videoExtensions =
		setOf("avi", "flv", "3gp", "mp4", "mov", "swf", "asf", "m4v", "mpg", "f4v", "mkv", "webm")

	private val imageExtensions =
		setOf(
			"jpg",
			"jpeg",
			"jpe",
			"jif",
			"jfif",
			"avif",
			"png",
			"apng",
			"gif",
			"svg",
			"webp",
			"bmp",
			"tif",
			"tiff"
		)

	private val sheetExtensions =
		setOf("xls", "xlsx", "xlsm", "ods", "numbers")

	private val documentExtensions =
		setOf("doc", "docx", "odt", "rtf", "pages")

	private val presentationExtensions =
		setOf("ppt", "pptx", "pps", "odp", "key")

	private val textExtensions =
		setOf("txt", "xml", "html", "xhtml", "js", "css")

	private val archiveExtensions =
		setOf("zip", "7z", "rar", "tar", "gz")

	/**
	 * Only the text after the last dot counts, so "backup.tar.gz" gives "gz" and maps to ARCHIVE.
	 * A name with no dot gives "", which matches no set. A name ending in a dot, such as "file.",
	 * also gives "", so both map to OTHER.
	 */
	private fun normalizeExtension(extension: String): String =
		extension.substringAfterLast(".", "")
			.lowercase(Locale.getDefault())

	/**
	 * PDF has no set and is compared directly before any set is checked. "Photo.JPG" is lowercased
	 * to "jpg" and lands in IMAGE.
	 */
	override fun map(data: String): Type {
		val extension = normalizeExtension(data)
		return when {
			extension == "pdf"                      -> Type.PDF
			audioExtensions.contains(extension)     -> Type.AUDIO
			videoExtensions.contains(extension)     -> Type.VIDEO
			imageExtensions.contains(extension)     -> Type.IMAGE
			sheetExtensions.contains(extension)     -> Type.SHEET
			documentExtensions.contains(extension)  -> Type.DOCUMENT
			presentationExtensions.contains(extension) -> Type.PRESENTATION
			textExtensions.contains(extension)      -> Type.TEXT
			archiveExtensions.contains(extension)   -> Type.ARCHIVE
			videoExtensions.contains(extension)     -> Type.VIDEO
			else                                    -> Type.OTHER
		}
	}
}

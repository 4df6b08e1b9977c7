/*
 * Builds the styled text for one listing row: the draft-count label, the subject with an optional
 * snippet, and the participants label. Each build method creates a SpannableString and then layers
 * bold and colour spans on it through the apply helpers, which resolve colours through the held
 * Context. Bold is added only when the item is unread, so read and unread rows differ in weight
 * alone. The participants label ends in a separator exactly when the draft label is also non-empty
 * and there are messages, so the two labels read as one line.
 */
package pl.wp.pocztao2.ui.listing.base.models.utils

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import pl.wp.pocztao2.R
import pl.wp.pocztao2.data.model.pojo.IListingObject
import pl.wp.pocztao2.extensions.getColor
import pl.wp.pocztao2.utils.getFormattedString
import pl.wp.pocztao2.utils.getString

class ListingObjectTextGenerator(private val context: Context) {
    /**
     * With the default range the whole string is bolded. SPAN_EXCLUSIVE_INCLUSIVE makes text
     * inserted at the end join the span, while text inserted at the start does not.
     */
    fun applyBoldSpan(string: SpannableString, start: Int = 0, end: Int = string.length) {
        string.setSpan(
            StyleSpan(Typeface.BOLD),
            start,
            end,
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )
    }

    /**
     * This and applyTitleColor differ only in the colour resource. Both take a half-open range
     * [start, end), so passing equal values styles nothing.
     */
    fun applySubtitleColor(string: SpannableString, start: Int, end: Int) {
        string.setSpan(
            ForegroundColorSpan(
                context.getColor(R.color.conversation_subtitle_text)
            ),
            start,
            end,
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )
    }

    fun applyTitleColor(string: SpannableString, start: Int, end: Int) {
        string.setSpan(
            ForegroundColorSpan(
                context.getColor(R.color.conversation_title_text)
            ),
            start,
            end,
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )
    }

    /**
     * NOTE: Build the draft count label, empty when it should not be shown
     */
    fun buildDraftText(listingObject: IListingObject, listMode: Int?): CharSequence {
        // The label is empty for items with no drafts, and in list mode 4 for items that are only
        // drafts. For example, draftsCount 2, listMode 4 and messagesCount 0 give "".
        return if (isDraftOnly(listingObject, listMode)) {
            SpannableString("")
        } else {
            getDraftCountText(listingObject).let {
                SpannableString(it).apply {
                    if (listingObject.isUnread) {
                        applyBoldSpan(this)
                    }
                }
            }
        }
    }

    private fun getDraftCountText(item: IListingObject) =
        getFormattedString(
            R.string.listing_conversation_draft_count_template,
            item.draftsCount.toString(),
            context = context
        )

    /**
     * NOTE: Build the subject label, followed by the snippet when there is one
     */
    fun buildSubjectText(listingObject: IListingObject): CharSequence {
        // The first subject.length characters get the title colour, and everything after them gets
        // the subtitle colour. When no snippet was appended, the subtitle range runs from
        // subject.length to the same length and is empty. Bold covers only the subject part.
        getSubjectWithSnippet(listingObject).let {
            val subjectWithSnippet = SpannableString(it)
            applyTitleColor(subjectWithSnippet, 0, listingObject.subject.length)
            applySubtitleColor(subjectWithSnippet, listingObject.subject.length, it.length)
            if (listingObject.isUnread) {
                applyBoldSpan(subjectWithSnippet, 0, listingObject.subject.length)
            }

            return subjectWithSnippet
        }
    }

    private fun getSubjectWithSnippet(item: IListingObject): String =
        item.run {
            when {
                // A snippet is appended only when mailingInfo is null and a snippet exists.
                // Otherwise the plain subject is returned.
                mailingInfo == null && snippet != null -> getFormattedString(
                    R.string.listing_conversation_subtitle_format,
                    subject, snippet, context = context
                )
                else -> subject
            }
        }

    /**
     * NOTE: Build the participants label, followed by a separator when drafts are listed too
     */
    fun buildParticipantsText(listingObject: IListingObject): CharSequence {
        return SpannableString(getParticipantsTitle(listingObject)).also {
            if (listingObject.isUnread) {
                applyBoldSpan(it)
            }
        }
    }

    private fun getParticipantsTitle(item: IListingObject): String {
        var title = item.participantsString
        // The separator is added only when both counts are positive. For example, 3 messages and 1
        // draft give the participants followed by the comma separator.
        if (hasMessagesAndDrafts(item)) title += getString(R.string.comma_separator, context)
        return title
    }

    private fun hasMessagesAndDrafts(item: IListingObject): Boolean =
        item.messagesCount > 0 && item.draftsCount > 0

    /**
     * && binds tighter than ||, so this reads as draftsCount == 0 || (listMode == 4 &&
     * messagesCount == 0).
     */
    private fun isDraftOnly(item: IListingObject, listMode: Int?): Boolean {
        return item.draftsCount == 0 || listMode != null
                && listMode == 4
                && item.messagesCount == 0
    }
}

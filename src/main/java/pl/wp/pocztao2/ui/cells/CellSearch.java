/*
 * Builds one search-result row: a title from the message participants or a placeholder, a subtitle
 * of subject plus snippet with colour, bold and query-highlight spans, a formatted date, and a
 * horizontal strip of attachment cells. All composition happens in the constructor through
 * addElements, which calls highlightMatches when the subtitle contains the query. The same object
 * listens for taps on the attachment strip and routes them to the callback, either as an
 * attachment click or as a click on the whole message.
 */
package pl.wp.pocztao2.ui.cells;

import android.graphics.Typeface;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.AdapterView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Locale;

import pl.wp.pocztao2.R;
import pl.wp.pocztao2.data.model.pojo.attachments.Attachment;
import pl.wp.pocztao2.data.model.pojo.search.SearchMessage;
import pl.wp.pocztao2.utils.Utils;
import pl.wp.pocztao2.utils.date.IncomingDateTextGenerator;
import pl.wp.pocztao2.utils.image.ImageLoader;
import pl.wp.scriptorium.ScriptoriumExtensions;
import pl.wp.tools.components.cells.ACell;
import pl.wp.tools.components.cells.IXdCell;
import pl.wp.tools.components.elements.CellElementListHorizontal;
import pl.wp.tools.components.elements.CellElementText;

import unnamed.StyleSpanFactory;

public final class CellSearch extends ACell implements AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener {

    public final SearchMessage searchMessage;
    public final ICellMailCallback callback;

    public CellSearch(String query,
                      @NonNull SearchMessage message,
                      @NonNull final ICellMailCallback callback,
                      @NonNull IncomingDateTextGenerator dateTextGenerator,
                      @NonNull ImageLoader imageLoader,
                      @ColorInt int subjectColor,
                      @ColorInt int descriptionColor,
                      @ColorInt int highlightColor,
                      String noSenderPlaceholder,
                      String noSubjectPlaceholder
    ) {
        setData(message);
        this.searchMessage = message;
        this.callback = callback;

        // The query is lowercased with the default locale, and the subtitle is lowercased the same
        // way below, so matching ignores case; a null query throws here because nothing checks it.
        String queryLower = query.toLowerCase(Locale.getDefault());

        // TITLE
        String title = (message.getParticipantsString() != null && !message.getParticipantsString().isBlank()) ? message.getParticipantsString() : noSenderPlaceholder;

        // SUBTITLE
        String snippetText = message.getMailingInfo() != null ? "" : " " + message.getSnippet();
        // With subject "Faktura" and snippet "za maj" the subtitle is "Faktura za maj"; when
        // mailing info is present the snippet is dropped and the subtitle is just the subject.
        String subtitle = message.getSubject() + snippetText;

        SpannableString subtitleSpanned = new SpannableString(subtitle);

        // The subject range gets subjectColor and the rest gets descriptionColor; any exception is
        // logged and the subtitle continues without these colour spans.
        try {
            subtitleSpanned.setSpan(new ForegroundColorSpan(subjectColor), 0, message.getSubject().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            subtitleSpanned.setSpan(new ForegroundColorSpan(descriptionColor), message.getSubject().length(), subtitleSpanned.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } catch (Exception e) {
            ScriptoriumExtensions.logThrowableWithTag(e, this);
        }

        // Unread messages get a bold subject and a heavier title; read messages keep a plain title
        // string.
        if (this.searchMessage.isUnread()) {
            StyleSpan bold = new StyleSpan(Typeface.BOLD);

            StyleSpan semiBold;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // Od Androida 13 tytuł dostaje span z dodatkową wagą 800
                semiBold = StyleSpanFactory.createStyleSpan(Typeface.BOLD, 800);
            } else {
                // Below Android 13 the same bold span object is used for the title.
                semiBold = bold;
            }

            subtitleSpanned.setSpan(bold, 0, message.getSubject().length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            addElements(new CellElementText(R.id.cell_subtitle, subtitleSpanned));

            SpannableString spannableTitleUnread = new SpannableString(title);
            spannableTitleUnread.setSpan(semiBold, 0, title.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            addElements(new CellElementText(R.id.cell_title, spannableTitleUnread));
        } else {
            addElements(new CellElementText(R.id.cell_title, title));
        }

        // The blank check looks at the whole subtitle, so a blank subject with a non-blank snippet
        // still shows the snippet, not the placeholder.
        if (subtitleSpanned.toString().isBlank()) {
            addElements(new CellElementText(R.id.cell_subtitle, noSubjectPlaceholder));
        } else if (!queryLower.isEmpty() && subtitleSpanned.toString().toLowerCase(Locale.getDefault()).contains(queryLower)) {
            Spannable highlighted = highlightMatches(queryLower, subtitleSpanned, highlightColor);
            addElements(new CellElementText(R.id.cell_subtitle, highlighted));
        } else {
            addElements(new CellElementText(R.id.cell_subtitle, subtitleSpanned));
        }

        // DATE
        addElements(new CellElementText(R.id.cell_date, dateTextGenerator.formatSeconds(message.getIncomingDate())));

        // LIST OF ATTACHMENTS
        addElements(new CellElementListHorizontal(R.id.cell_list_horizontal, () -> {
            // The list is built inside the supplier passed to the strip element, reading the
            // message's attachments when the supplier is invoked.
            ArrayList attachmentCells = new ArrayList<>();

            // Two attachments give Margin, A0, Spacer, A1, Margin, and one attachment gives
            // Margin, A0, Margin, so the outer margins and inner spacers are placed by index; with
            // none the list is empty and the strip is set to GONE.
            for (int i = 0; i < message.getAttachments().size(); i++) {

                if (i == 0) {
                    attachmentCells.add(new CellListHorizontalMargin());
                }

                // Attachments with a thumbnail URL get an image cell that loads through
                // imageLoader; the others get a plain attachment cell.
                if (Utils.isNotNullOrEmpty(message.getAttachments().get(i).getRawThumbnailUrl())) {
                    attachmentCells.add(new CellAttachmentImage(message.getAttachments().get(i), imageLoader));
                } else {
                    attachmentCells.add(new CellAttachment(message.getAttachments().get(i)));
                }

                if (i != message.getAttachments().size() - 1) {
                    attachmentCells.add(new CellListHorizontalSpacer());
                }

                if (i == message.getAttachments().size() - 1) {
                    attachmentCells.add(new CellListHorizontalMargin());
                }
            }

            return attachmentCells;

        }, this, this).setVisibility(message.getAttachments().isEmpty() ? View.GONE : View.VISIBLE));
    }

    @Override
    public int getType() {
        return R.layout.cell_search;
    }

    /**
     * Expects an already lowercased query; it marks every non-overlapping match in place on the
     * given Spannable and returns it, or returns a new copy when nothing matches. Searching "aa"
     * in "aaaa" marks 0–2 and 2–4, because each search resumes at the previous end.
     */
    public final Spannable highlightMatches(String query, Spannable text, @ColorInt int highlightColor) {
        String textString = text.toString();
        String textLower = textString.toLowerCase(Locale.getDefault());

        int index = textLower.indexOf(query);
        if (index < 0) {
            return new SpannableString(text); // brak dopasowań — zwracamy kopię
        }

        while (index >= 0) {
            // toLowerCase can change the string length for some characters, so indices found in
            // textLower are clamped to the original text's length before the span is set.
            int start = Math.min(index, text.length());
            int end = Math.min(index + query.length(), text.length());
            text.setSpan(new BackgroundColorSpan(highlightColor), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            index = textLower.indexOf(query, end);
        }

        return text;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        // A tap counts as an attachment tap only when the position is inside the adapter and the
        // tapped cell carries data in getData2, which is cast to Attachment; other taps fall
        // through to the message click.
        if (position >= 0 && position < parent.getAdapter().getCount() && ((IXdCell) parent.getAdapter().getItem(position)).getData2() != null) {

            Attachment tapAttachment = (Attachment) ((IXdCell) parent.getAdapter().getItem(position)).getData2();
            // The attachment's position in the message list is looked up by file URL and passed on
            // with the click.
            int index = Utils.findAttachmentIndex(searchMessage.getAttachments(), tapAttachment.getFileUrl());

            callback.onAttachmentClick(tapAttachment, searchMessage, index);
        } else if (callback != null) {
            callback.onSearchMessageClick(searchMessage);
        }
    }

    @Override
    public boolean onItemLongClick(AdapterView parent, View view, int position, long id) {
        // Returning false leaves long clicks unconsumed.
        return false;
    }

    /**
     * Receives the two kinds of taps this row produces: on the message itself and on one of its
     * attachments with its index.
     */
    public interface ICellMailCallback {

        void onSearchMessageClick(@NonNull SearchMessage message);

        void onAttachmentClick(@NonNull Attachment attachment, @NonNull SearchMessage message, int attachmentIndex);
    }
}

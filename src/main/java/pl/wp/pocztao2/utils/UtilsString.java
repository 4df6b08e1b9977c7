package pl.wp.pocztao2.utils;

import android.text.Html;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import java.text.Normalizer;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Pattern;

import pl.wp.pocztao2.data.model.pojo.messages.IMessage;

public abstract class UtilsString {

    public static boolean notEquals(String one, String two) {
        return !equalsNullSafe(one, two);
    }

    public static boolean equalsNullSafe(String one, String two) {
        // both passed in are either strings or nulls
        return (one != null && two != null) ? one.equals(two) : (one == null && two == null);
    }

    public static String trimLines(String input) {
        if (TextUtils.isEmpty(input)) {
            return "";
        }
        StringBuilder stringBuilder = new StringBuilder();
        // Each line split on the system line separator is trimmed, blank ones are dropped, and the
        // rest are joined by single spaces with a trailing space kept, so '  a\n\n b ' gives 'a b
        // '.
        String[] split = input.split(System.getProperty("line.separator"));
        String trimmed;
        for (String s : split) {
            trimmed = s.trim();
            if (!trimmed.isEmpty()) {
                stringBuilder.append(trimmed).append(" ");
            }
        }
        return stringBuilder.toString();
    }

    public static String htmlToPlainText(String s) {
        // Null becomes an empty string; Html.fromHtml renders the markup into styled text, and
        // String.valueOf keeps only its characters.
        return trimLines(s != null ? String.valueOf(Html.fromHtml(s)) : "");
    }

    public static String getMessageKey(IMessage message){
        // If either part is empty, the key is the mail id alone; otherwise the two are joined, so
        // mail id '42' with message '7' gives '427'.
        if (TextUtils.isEmpty(message.getMailId()) || TextUtils.isEmpty(message.getMessage())){
            return String.valueOf(message.getMailId());
        }
        return String.format("%s%s", String.valueOf(message.getMailId()), String.valueOf(message.getMessage()));
    }

    public static String formatDate(long receiveDate) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd MMMM yyyy HH:mm", Locale.getDefault());
        // receiveDate is in seconds while Date expects milliseconds; the month is written out as a
        // word in the device locale.
        return simpleDateFormat.format(new Date(receiveDate * 1000));
    }

    public static String getExtensionFromMime(String mime) {
        if (Utils.isNullOrEmpty(mime)) {
            return "";
        } else {
            String type = android.webkit.MimeTypeMap.getSingleton().getExtensionFromMimeType(mime);
            return Utils.isNullOrEmpty(type) ? "" : type;
        }
    }

    public static String appendExtensionIfMissing(String fileName, String mimeType) {
        // file name without a known extension gets one derived from the mime type
        if (getMimeTypeFromName(fileName).equals("*/*")) {

            String extension = getExtensionFromMime(mimeType);

            if (Utils.isNotNullOrEmpty(extension)) {
                fileName = fileName + "." + extension;
            }
        }
        return fileName;
    }

    public static String getExtensionUpper(String fileName) {
        // 'photo.jpg' gives 'JPG'; a name without a dot, or one like 'a.' whose split leaves a
        // single part, comes back unchanged.
        if (fileName != null && fileName.contains(".")) {
            String[] s = fileName.split(Pattern.quote("."));
            if (s.length > 1) {
                fileName = s[s.length - 1].toUpperCase();
            }
        }
        return fileName;
    }

    public static String getMimeTypeFromName(String fileName) {
        if (Utils.isNullOrEmpty(fileName)) {
            return "*/*";
        }
        // The last dot-separated part, or the whole name when there is no dot, is treated as the
        // extension and looked up in lower case.
        String[] split = fileName.split("\\.");
        String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(
                (split.length > 0 ? split[split.length - 1] : "")
                        .toLowerCase(Locale.getDefault()));

        return Utils.isNullOrEmpty(mimeType) ? "*/*" : mimeType;
    }

    public static String normalizeForSearch(String text) {
        if (text != null) {
            // NFD splits accented letters into a base letter plus combining marks, which the regex
            // removes; 'ł' has no such decomposition and is replaced by hand, so 'Łódź' becomes
            // 'lodz'.
            String nfdNormalizedString = Normalizer.normalize(text.toLowerCase(Locale.getDefault()), Normalizer.Form.NFD);
            return nfdNormalizedString.replaceAll("\\p{InCombiningDiacriticalMarks}+", "").replace("\u0142", "l");
        } else {
            return "";
        }
    }


    /**
     *
     * @param fileName    attachment filename
     * @param fileUrl     attachment file url
     * @param mimeType    attachment mime type used to add a missing extension
     * @return file name
     */
    public static String resolveFileName(String fileName, String fileUrl, String mimeType) {
        String resultFileName;
        if (Utils.isNullOrEmpty(fileUrl)) {
            resultFileName = appendExtensionIfMissing(fileName, mimeType);
        } else {
            // The URL's last path segment wins when it contains a dot, so '.../files/report.pdf'
            // gives 'report.pdf'; otherwise the given name is used, with an extension added from
            // the MIME type if it lacks one.
            String[] split = fileUrl.split("/");

            if (split.length > 0 && split[split.length - 1].contains(".")) {
                resultFileName = split[split.length - 1];
            } else {
                resultFileName = appendExtensionIfMissing(fileName, mimeType);
            }
        }
        return resultFileName;
    }

    public static String trimToLower(String value){
        return value.trim().toLowerCase(Locale.getDefault());
    }
}

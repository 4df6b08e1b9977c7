/*
 * Static helpers shared across screens: storage-permission requests, numbered file names, the
 * recursive size of files on disk, lookup of attachment positions by URL, system bar heights and
 * status bar styling, plus null-safe emptiness checks that AttachmentUtils and UtilsString build
 * on. setLightStatusBar, setTopNavigationStatusBar and setStatusBarColor each add
 * FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS and clear FLAG_TRANSLUCENT_STATUS before setting a colour, so
 * calling any of them undoes the translucent status bar that setTranslucentSystemBars sets. The
 * later methods only forward to the earlier ones.
 */
package pl.wp.pocztao2.utils;

import android.Manifest;
import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.io.File;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

import pl.wp.pocztao2.R;
import pl.wp.pocztao2.data.model.pojo.attachments.Attachment;
import pl.wp.pocztao2.data.model.pojo.attachments.AttachmentsRequest;
import pl.wp.scriptorium.Scriptorium;

public abstract class Utils {

    /**
     * Requests read and write access to the external storage if it is not granted yet
     *
     * @param activity    Activity for which permissions have to be requested
     * @param requestCode Code under which output of permissions will be defined
     * @return True if permission are granted or not needed
     */
    public static boolean requestStoragePermission(Activity activity, int requestCode) {
        // From API level 30 on, nothing is requested and success is reported; below it, both
        // storage permissions are checked and requested together.
        if (Build.VERSION.SDK_INT >= 30) {
            return true;
        } else {
            final String[] permissions = {
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE};

            if (isAnyPermissionDenied(activity, permissions)) {
                // The user's answer arrives later in the activity's permission callback under
                // requestCode, so false here means a request was made, not that it was refused.
                ActivityCompat.requestPermissions(activity, permissions, requestCode);
                return false;
            } else {
                return true;
            }
        }
    }

    public static String numberedFileName(int number, String fileName) {
        // The extension is the text after the last dot, and the base is the name with that last
        // '.ext' removed: 'report.pdf' with 2 gives 'report (2).pdf', and 'archive.tar.gz' gives
        // 'archive.tar (2).gz'.
        String[] split = fileName.split(Pattern.quote("."));
        fileName = fileName.replaceFirst("[.][^.]+$", "");

        // split drops trailing empty parts, so a name with no dot gives 'notes (2)', and 'file.'
        // also yields one part and becomes 'file. (2)'.
        if (split.length == 1) {
            return String.format(Locale.getDefault(), "%s (%d)", fileName, number);
        } else {
            return String.format(Locale.getDefault(), "%s (%d).%s", fileName, number, split[split.length - 1]);
        }
    }

    public static long getPathSize(final String path) {
        return calculateSize(new File(path));
    }

    /**
     * Calculates directory size by exploring all folders and sub-folders
     */
    public static long calculateSize(File file) {
        // Directories are summed recursively over their children; a plain file adds its length,
        // which is 0 for a path that does not exist.
        if (file.isDirectory()) {
            long size = 0;
            File[] files = file.listFiles();

            // listFiles returns null when the directory cannot be listed, and such a directory
            // then counts as 0 instead of failing.
            if (files != null) {
                for (File child : files) {
                    size += calculateSize(child);
                }
            }
            return size;
        } else {
            return file.length();
        }
    }

    public static int findAttachmentIndex(List<Attachment> attachmentList, String url) {

        // When no URL matches, the loop never assigns, and 0 is returned.
        int result = 0;

        for (int i = 0; i < attachmentList.size(); i++) {
            Attachment attachment = attachmentList.get(i);
            Scriptorium.logError("poczta", "====> " + attachment.getName());
            // Both URLs must be non-null, and the comparison ignores case, so URLs that differ
            // only in letter case count as equal.
            if (attachment.getFileUrl() != null && url != null && attachment.getFileUrl().equalsIgnoreCase(url.toLowerCase(Locale.getDefault()))) {
                result = i;
                break;
            }

        }

        return result;
    }

    public static int findAttachmentIndexInRequest(AttachmentsRequest attachmentsRequest, String url) {
        // i counts attachments across every list in the map, in the key set's iteration order,
        // giving a position in the flattened sequence: with key A holding [x, y] and key B holding
        // [z], a match on z returns 2; -1 means no match.
        int i = 0;
        for (String key : attachmentsRequest.getAttachmentMap().keySet()) {
            for (Attachment attachment : attachmentsRequest.getAttachmentMap().get(key)) {
                if (url.equalsIgnoreCase(attachment.getFileUrl().toLowerCase(Locale.getDefault()))) {
                    return i;
                }
                i++;
            }
        }

        return -1;
    }

    public static int getStatusBarHeight(Context context) {
        int result = 0;
        // The height is read from the platform's own 'status_bar_height' dimension, looked up by
        // name; getIdentifier returns 0 when no such resource exists, and the result then stays 0.
        int resourceId =
                context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    public static boolean isAnyPermissionDenied(Activity activity, String... permissions) {
        // checkSelfPermission returns 0 (PERMISSION_GRANTED) for a granted permission, so any
        // other value counts as denied; an empty array gives false.
        return Arrays.stream(permissions).anyMatch(permission -> ContextCompat.checkSelfPermission(activity, permission) != 0);
    }

    public static boolean isNullOrEmpty(String str) {
        return str == null || str.isEmpty();
    }

    public static boolean isCollectionEmpty(Collection collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isNotNullOrEmpty(String str) {
        return !isNullOrEmpty(str);
    }

    public static boolean isCollectionNotEmpty(Collection collection) {
        return !isCollectionEmpty(collection);
    }

    public static void setLightStatusBar(Activity context, boolean lightMode) {
        Window window = context.getWindow();
        View decorView = window.getDecorView();

        // setStatusBarColor takes effect only when the window draws the system bar backgrounds and
        // the status bar is not translucent, hence these two flag changes first.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(ContextCompat.getColor(context, R.color.white));
        // setSystemUiVisibility replaces every system UI visibility flag with the single one
        // chosen here.
        decorView.setSystemUiVisibility(lightMode ? View.SYSTEM_UI_FLAG_LAYOUT_STABLE : View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    public static void setTopNavigationStatusBar(Activity context) {
        Window window = context.getWindow();
        View decorView = window.getDecorView();

        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(ContextCompat.getColor(context, R.color.topNavigation));
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    public static void setStatusBarColor(Activity context, @ColorInt int color) {
        Window window = context.getWindow();
        View decorView = window.getDecorView();

        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(color);
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    public static void setTranslucentSystemBars(Activity context) {
        Window window = context.getWindow();
        // Passing the flag as its own mask turns on just that flag and leaves the other window
        // flags as they were.
        window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION,
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
    }

    // The names under which the older screens and data classes ask the same questions.

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    public static boolean isNotEmpty(CharSequence text) {
        return !isEmpty(text);
    }

    public static boolean isNotEmpty(Collection collection) {
        return isCollectionNotEmpty(collection);
    }

    public static boolean isTextEmpty(String str) {
        return isNullOrEmpty(str);
    }

    /**
     * False for null, empty and whitespace-only text.
     */
    public static boolean hasText(String str) {
        return str != null && !str.trim().isEmpty();
    }

    public static boolean isListEmpty(Collection collection) {
        return isCollectionEmpty(collection);
    }

    public static boolean isEmptyList(Collection collection) {
        return isCollectionEmpty(collection);
    }

    public static boolean isListNotEmpty(Collection collection) {
        return isCollectionNotEmpty(collection);
    }

    public static int indexOfAttachment(AttachmentsRequest attachmentsRequest, String url) {
        return findAttachmentIndexInRequest(attachmentsRequest, url);
    }

    public static boolean isApiAtLeast(Context context, int apiLevel) {
        return Build.VERSION.SDK_INT >= apiLevel;
    }

    /**
     * Uses the same by-name lookup as getStatusBarHeight, with the platform's
     * 'navigation_bar_height'; the result is 0 when the resource is missing.
     */
    public static int getNavBarHeight(Context context) {
        int resourceId =
                context.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }

    @ColorInt
    public static int getStatusBarColor(Activity context) {
        return context.getWindow().getStatusBarColor();
    }

    /**
     * Fades the status bar from one colour resource to another over durationMillis.
     */
    public static void animateStatusBarColor(Activity context, @ColorRes int fromColor, @ColorRes int toColor, long durationMillis) {
        // ArgbEvaluator blends alpha, red, green and blue separately, so the fade passes through
        // in-between colours; both colour resources are resolved to colour ints once, before the
        // animation starts.
        ValueAnimator animator = ValueAnimator.ofObject(new ArgbEvaluator(),
                ContextCompat.getColor(context, fromColor), ContextCompat.getColor(context, toColor));
        animator.setDuration(durationMillis);
        // Each frame goes through setStatusBarColor, which also resets system UI visibility to
        // SYSTEM_UI_FLAG_LAYOUT_STABLE, so a light-status-bar flag set earlier does not survive
        // the animation.
        animator.addUpdateListener(animation -> setStatusBarColor(context, (int) animation.getAnimatedValue()));
        animator.start();
    }

    public static void setStatusBarColorAnimated(Activity context, @ColorRes int fromColor, @ColorRes int toColor, long durationMillis) {
        animateStatusBarColor(context, fromColor, toColor, durationMillis);
    }

    /**
     * The status bar behind the search field: white, as setLightStatusBar draws it.
     */
    public static void setSearchStatusBar(Activity context, boolean darkMode) {
        setLightStatusBar(context, darkMode);
    }

    /**
     * Back to the status bar of the top navigation, after the search closes.
     */
    public static void restoreStatusBar(Activity context) {
        setTopNavigationStatusBar(context);
    }
}

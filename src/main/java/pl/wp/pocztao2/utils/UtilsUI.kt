/*
 * Stateless helpers built on the application context. All the error entry points end in
 * handleLogoutThenReturn, whatever fragment or activity they receive. A forced logout clears the
 * user through a Hilt entry point in the process lifecycle scope. Every other error is logged and
 * may be toasted. The media helpers query MediaStore and build LocalFile objects, and
 * getLatestLocalMedia takes the first of that list.
 */
package pl.wp.pocztao2.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.ContentUris
import android.net.Uri
import android.provider.MediaStore
import android.util.TypedValue
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent
import kotlinx.coroutines.launch
import pl.wp.domain.data.model.LogoutReason
import pl.wp.domain.feature.user.ClearUser
import pl.wp.pocztao2.ApplicationPoczta
import pl.wp.pocztao2.R
import pl.wp.pocztao2.data.daoframework.dao.conversation.IConversationDao
import pl.wp.pocztao2.data.model.pojo.drafts.attachments.LocalFile
import pl.wp.pocztao2.exceptions.api.NoConnectionException
import pl.wp.pocztao2.exceptions.api.login.AccountBlockedException
import pl.wp.pocztao2.exceptions.api.login.ChangePasswordException
import pl.wp.pocztao2.exceptions.api.login.ForceLogoutAccountBlockedException
import pl.wp.pocztao2.exceptions.api.login.ForceLogoutException
import pl.wp.pocztao2.exceptions.api.login.SessionException
import pl.wp.pocztao2.utils.image.ImageLoader
import pl.wp.pocztao2.utils.view.dpToPx
import pl.wp.scriptorium.logThrowableWithTag

/**
 * The screens' shared helpers: toasts, error handling, the toolbar's back icon, the keyboard,
 * sizes, and the camera and file pickers.
 *
 * Errors: a session that the server ended logs the user out (the current user is cleared and the
 * open screen routes to the login); any other error is logged and, with showToast, shown as a
 * toast (no connection, or a server error).
 */
object UtilsUI {

    /**
     * Lets this object, which Hilt cannot construct, pull singletons from the application
     * component.
     */
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    internal interface UiUtilsEntryPoint {
        fun clearUser(): ClearUser

        fun imageLoader(): ImageLoader

        fun getConversationDao(): IConversationDao
    }

    /**
     * Read on every access, not cached.
     */
    private val context: Context get() = ApplicationPoczta.context

    /**
     * Uses the application context, so it works without a screen.
     */
    @JvmStatic
    fun showToast(@StringRes messageRes: Int) = showToastText(context.getString(messageRes))

    @JvmStatic
    fun showMessage(@StringRes messageRes: Int) = showToast(messageRes)

    @JvmStatic
    fun showToastText(message: String) = Toast.makeText(context, message, Toast.LENGTH_SHORT).show()

    /** Answers whether the error ended the session and logged the user out. */
    @JvmStatic
    fun handleLogoutThenReturn(error: Throwable?, showToast: Boolean): Boolean {
        // Both exception types log the user out and return true, skipping the logging and the
        // toast below.
        if (error is ForceLogoutException || error is SessionException) {
            // The reason may be null; see toLogoutReason.
            logOut(error.toLogoutReason())
            return true
        }
        // A null error logs nothing, but showToast still shows backend_error.
        error?.logThrowableWithTag(this)
        if (showToast) {
            // NoConnectionException gives no_connection. Every other error, and null, gives
            // backend_error.
            showToast(if (error is NoConnectionException) R.string.no_connection else R.string.backend_error)
        }
        return false
    }

    @JvmStatic
    fun handleLogoutInActivityThenReturn(error: Throwable?, activity: Activity?, showToast: Boolean) =
        handleLogoutThenReturn(error, showToast)

    @JvmStatic
    fun handleLogoutInFragmentThenReturn(error: Throwable?, fragment: Fragment?, showToast: Boolean) =
        handleLogoutThenReturn(error, showToast)

    @JvmStatic
    fun handleError(error: Throwable?, fragment: Fragment?, showToast: Boolean) {
        // The logout result is dropped.
        handleLogoutThenReturn(error, showToast)
    }

    @JvmStatic
    fun handleErrorInFragment(error: Throwable?, fragment: Fragment?, showToast: Boolean) =
        handleError(error, fragment, showToast)

    @JvmStatic
    fun handleException(error: Throwable?, fragment: Fragment?, showToast: Boolean) =
        handleError(error, fragment, showToast)

    @JvmStatic
    fun handleServerError(error: Throwable?, fragment: Fragment?, showToast: Boolean) =
        handleError(error, fragment, showToast)

    @JvmStatic
    fun showError(error: Throwable?, fragment: Fragment?, showToast: Boolean) =
        handleError(error, fragment, showToast)

    @JvmStatic
    fun showException(error: Throwable?, fragment: Fragment?, showToast: Boolean) =
        handleError(error, fragment, showToast)

    /**
     * No fragment, and the toast is always shown.
     */
    @JvmStatic
    fun showException(error: Throwable?) = handleError(error, null, true)

    @JvmStatic
    fun handleErrorInActivity(error: Throwable?, activity: Activity?, showToast: Boolean) {
        handleLogoutThenReturn(error, showToast)
    }

    @JvmStatic
    fun handleThrowableInActivity(error: Throwable?, activity: Activity?, showToast: Boolean) =
        handleErrorInActivity(error, activity, showToast)

    @JvmStatic
    fun showError(error: Throwable?, activity: Activity?, showToast: Boolean) =
        handleErrorInActivity(error, activity, showToast)

    /**
     * Example: a ChangePasswordException with a null or empty message gives a null reason. An
     * account-blocked exception gives UserAccountBlocked.
     */
    private fun Throwable.toLogoutReason(): LogoutReason? = when (this) {
        is AccountBlockedException, is ForceLogoutAccountBlockedException -> LogoutReason.UserAccountBlocked
        is ChangePasswordException -> message?.takeIf { it.isNotEmpty() }?.let { LogoutReason.ChangePasswordRequired(it) }
        else -> null
    }

    private fun logOut(reason: LogoutReason?) {
        // The entry point is looked up again on each logout.
        val clearUser = EntryPointAccessors.fromApplication(context, UiUtilsEntryPoint::class.java).clearUser()
        // Runs in the process-wide scope, so it outlives the current screen. This method returns
        // before the clearing finishes.
        ProcessLifecycleOwner.get().lifecycleScope.launch { clearUser.clear(reason) }
    }

    @JvmStatic
    fun setBackNavigationIcon(toolbar: Toolbar) = toolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_material)

    @JvmStatic
    fun styleToolbar(toolbar: Toolbar) = setBackNavigationIcon(toolbar)

    @JvmStatic
    fun setupToolbar(toolbar: Toolbar) = setBackNavigationIcon(toolbar)

    @JvmStatic
    fun setupToolbarStyle(toolbar: Toolbar) = setBackNavigationIcon(toolbar)

    @JvmStatic
    fun hideKeyboard(view: View?) {
        // A null view does nothing.
        view ?: return
        val inputMethodManager = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
    }

    @JvmStatic
    fun hideSoftInput(view: View?) = hideKeyboard(view)

    /**
     * Only swaps the argument order for the view helper.
     */
    @JvmStatic
    fun dpToPx(context: Context, dp: Int): Int = dpToPx(dp, context)

    @JvmStatic
    fun getStatusBarHeight(context: Context): Int {
        // Looks up the platform dimension by name. getIdentifier gives 0 when it is missing, and
        // then the height is 0.
        val id = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) context.resources.getDimensionPixelSize(id) else 0
    }

    @JvmStatic
    fun getActionBarSize(context: Context): Int {
        val value = TypedValue()
        // Gives 0 when the theme does not define actionBarSize.
        if (!context.theme.resolveAttribute(android.R.attr.actionBarSize, value, true)) return 0
        return TypedValue.complexToDimensionPixelSize(value.data, context.resources.displayMetrics)
    }

    @JvmStatic
    fun getToolbarHeight(context: Context): Int = getActionBarSize(context)

    @JvmStatic
    fun getScreenHeight(context: Context): Int = context.resources.displayMetrics.heightPixels

    @JvmStatic
    fun openFilePicker(activity: Activity, requestCode: Int) {
        // Allows picking several files. The result comes back to the activity under requestCode.
        val intent = Intent(Intent.ACTION_GET_CONTENT)
            .setType("*/*")
            .addCategory(Intent.CATEGORY_OPENABLE)
            .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
        activity.startActivityForResult(intent, requestCode)
    }

    @JvmStatic
    fun startImageCapture(activity: Activity, requestCode: Int, output: Uri) {
        // The camera writes the photo to output and is granted write access to that URI.
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            .putExtra(MediaStore.EXTRA_OUTPUT, output)
            .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        activity.startActivityForResult(intent, requestCode)
    }

    @JvmStatic
    fun startVideoCapture(activity: Activity, requestCode: Int) {
        // No output URI is passed here.
        activity.startActivityForResult(Intent(MediaStore.ACTION_VIDEO_CAPTURE), requestCode)
    }

    /**
     * The device's photos and videos (media types 1 and 3), newest first; none when the media
     * store gives nothing.
     */
    @JvmStatic
    fun getLocalMediaFiles(context: Context): List<LocalFile> {
        // The "external" volume. Each row's content URI is built from this base.
        val files = MediaStore.Files.getContentUri("external")
        val columns = arrayOf(
            MediaStore.Files.FileColumns._ID,
            MediaStore.Files.FileColumns.DISPLAY_NAME,
            MediaStore.Files.FileColumns.DATA,
            MediaStore.Files.FileColumns.MIME_TYPE,
            MediaStore.Files.FileColumns.SIZE,
            MediaStore.Files.FileColumns.MEDIA_TYPE,
        )
        // The two placeholders are bound in order to the image and video types below.
        val selection = "${MediaStore.Files.FileColumns.MEDIA_TYPE} IN (?, ?)"
        val mediaTypes = arrayOf(
            MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE.toString(),
            MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO.toString(),
        )
        val order = "${MediaStore.Files.FileColumns.DATE_ADDED} DESC"
        // A null cursor gives an empty list. use closes the cursor even when reading throws.
        return context.contentResolver.query(files, columns, selection, mediaTypes, order)?.use { cursor ->
            generateSequence { if (cursor.moveToNext()) cursor else null }.map {
                // Column indices follow the order of the columns array.
                val mediaId = it.getLong(0)
                LocalFile().apply {
                    setId(mediaId.toString())
                    fileName = it.getString(1)
                    filePath = it.getString(2)
                    mimeType = it.getString(3)
                    fileSize = it.getLong(4)
                    mediaType = it.getInt(5)
                    // The content URI of this row, from the base URI and the media id.
                    sourceUri = ContentUris.withAppendedId(files, mediaId).toString()
                }
            }.toList()
        }.orEmpty()
    }

    /** The newest photo or video, such as the one just taken; null when there is none. */
    @JvmStatic
    fun getLatestLocalMedia(context: Context): LocalFile? = getLocalMediaFiles(context).firstOrNull()
}

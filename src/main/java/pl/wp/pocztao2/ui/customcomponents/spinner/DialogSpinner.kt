package pl.wp.pocztao2.ui.customcomponents.spinner

import android.content.Context
import android.util.AttributeSet
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import pl.wp.domain.data.model.listing.TypedFolderId
import pl.wp.pocztao2.domain.folder.ObserveTypedFolders
import pl.wp.pocztao2.domain.folder.toTypedFolderId
import pl.wp.pocztao2.utils.folder.getTypedFolderName
import pl.wp.scriptorium.logThrowableWithTag

/**
 * The toolbar's folder field: shows the name of the folder that is open.
 */
@AndroidEntryPoint
class DialogSpinner @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : Hilt_DialogSpinner(context, attrs) {

    @Inject
    lateinit var observeTypedFolders: ObserveTypedFolders

    fun setCurrentFolder(folderId: TypedFolderId) {
        findViewTreeLifecycleOwner()?.lifecycleScope?.launch {
            // A failed lookup (nobody logged in, a blocked account) is logged and the name shown stays.
            observeTypedFolders().catch { it.logThrowableWithTag(this@DialogSpinner) }.firstOrNull()
                ?.firstOrNull { it.toTypedFolderId() == folderId }
                ?.let { text = it.getTypedFolderName(context) }
        }
    }
}

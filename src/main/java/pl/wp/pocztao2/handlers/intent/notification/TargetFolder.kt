/*
 * Lets a folder identifier travel in a notification's intent. writeToParcel stores a kind code
 * followed by a string, and CREATOR reads them back in that same order to rebuild the identifier.
 * Both sides depend on the same kind codes from the companion.
 */
package pl.wp.pocztao2.handlers.intent.notification

import android.os.Parcel
import android.os.Parcelable
import pl.wp.domain.data.model.ClassicBinderIdentifier
import pl.wp.domain.data.model.FolderIdentifier
import pl.wp.domain.data.model.MainFolderIdentifier
import pl.wp.domain.data.model.SimplifiedBinderIdentifier
import pl.wp.domain.data.model.SystemFolderIdentifier
import pl.wp.domain.data.model.UserFolderIdentifier

/**
 * The folder a notification opens, carried in its intent: the identifier's kind and its name (or
 * a user folder's number).
 */
data class TargetFolder(val folderId: FolderIdentifier) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Example: a UserFolderIdentifier with value 17 writes 4 then "17", and a main folder
        // writes 0 then its enum name.
        when (folderId) {
            is MainFolderIdentifier -> parcel.writeKind(MAIN, folderId.name)
            is SystemFolderIdentifier -> parcel.writeKind(SYSTEM, folderId.name)
            is ClassicBinderIdentifier -> parcel.writeKind(CLASSIC_BINDER, folderId.name)
            is SimplifiedBinderIdentifier -> parcel.writeKind(SIMPLIFIED_BINDER, folderId.name)
            is UserFolderIdentifier -> parcel.writeKind(USER, folderId.value.toString())
        }
    }

    private fun Parcel.writeKind(kind: Int, value: String) {
        writeInt(kind)
        writeString(value)
    }

    override fun describeContents() = 0

    /**
     * These codes form the parceled layout, so changing one breaks reading an intent written with
     * the old value.
     */
    companion object {
        private const val MAIN = 0
        private const val SYSTEM = 1
        private const val CLASSIC_BINDER = 2
        private const val SIMPLIFIED_BINDER = 3
        private const val USER = 4

        @JvmField
        val CREATOR = object : Parcelable.Creator<TargetFolder> {
            override fun createFromParcel(parcel: Parcel): TargetFolder {
                val kind = parcel.readInt()
                // A missing string throws IllegalArgumentException, and an unknown enum name makes
                // valueOf throw as well.
                val value = requireNotNull(parcel.readString())
                return TargetFolder(
                    when (kind) {
                        MAIN -> MainFolderIdentifier.valueOf(value)
                        SYSTEM -> SystemFolderIdentifier.valueOf(value)
                        CLASSIC_BINDER -> ClassicBinderIdentifier.valueOf(value)
                        SIMPLIFIED_BINDER -> SimplifiedBinderIdentifier.valueOf(value)
                        else -> UserFolderIdentifier(value.toUInt())
                    }
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<TargetFolder>(size)
        }
    }
}

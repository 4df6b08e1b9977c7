package pl.wp.data.base.migration.functions

import androidx.core.content.edit
import pl.wp.data.base.migration.local.GetV2UserSharedPrefs

/**
 * Removes the V2 per-user keys in which the attachment picker kept the path of a photo being taken
 * and the gallery's image count at that time; nothing in V3 reads them.
 */
class ClearImagesMetaStorageState(
    private val getV2UserSharedPrefs: GetV2UserSharedPrefs,
) {
    private val uriPathKey = "URI_PATH_TAG"
    private val imagesCountKey = "IMAGES_COUNT_TAG"

    operator fun invoke(email: String) {
        getV2UserSharedPrefs(email).edit {
            remove(uriPathKey)
            remove(imagesCountKey)
        }
    }
}

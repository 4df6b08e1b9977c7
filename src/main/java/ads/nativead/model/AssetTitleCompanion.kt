package ads.nativead.model

import kotlinx.serialization.KSerializer

/**
 * AssetTitle's companion: hands out its serializer, as the plugin's companion of a Kotlin class does.
 */
class AssetTitleCompanion {
    fun serializer(): KSerializer<AssetTitle> = AssetTitleSerializer
}

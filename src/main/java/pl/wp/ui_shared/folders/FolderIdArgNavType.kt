/*
 * Converts folder id arguments to and from JSON for navigation. Routes carry the URI-encoded JSON,
 * while bundles store it raw. Every path uses one Json instance, and each value must be a FolderId
 * or the cast fails.
 */
package pl.wp.ui_shared.folders

import android.net.Uri
import android.os.Bundle
import androidx.navigation.NavType
import kotlinx.serialization.json.Json
import pl.wp.navigation.data.FolderIdArg

/**
 * The custom [NavType] for [FolderIdArg]
 */
object FolderIdArgNavType : NavType<FolderIdArg>(isNullableAllowed = false) {

  private val json by lazy {
    Json {
      // This writes each value as an array whose first element is the type name, instead of adding
      // a type key.
      useArrayPolymorphism = true
    }
  }

  override fun get(
    bundle: Bundle,
    key: String,
  ): FolderIdArg? {
    // A missing key yields null instead of decoding.
    return bundle.getString(key)?.let { json.decodeFromString<FolderId>(it) }
  }

  override fun parseValue(
    value: String,
  ): FolderIdArg {
    val decoded = Uri.decode(value)
    return json.decodeFromString<FolderId>(decoded)
  }

  override fun serializeAsValue(
    value: FolderIdArg,
  ): String {
    val string = json.encodeToString(FolderId.serializer(), value as FolderId)
    return Uri.encode(string)
  }

  override fun put(
    bundle: Bundle,
    key: String,
    value: FolderIdArg,
  ) {
    bundle.putString(key, json.encodeToString(FolderId.serializer(), value as FolderId))
  }
}

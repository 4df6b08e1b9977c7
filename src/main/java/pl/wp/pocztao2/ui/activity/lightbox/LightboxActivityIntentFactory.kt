/*
 * Builds the Intent that opens ActivityLightbox, putting the source type, the conversation id and
 * the photo position into its extras under three fixed string keys.
 */
package pl.wp.pocztao2.ui.activity.lightbox

import android.content.Context
import android.content.Intent

class LightboxActivityIntentFactory {

    fun createIntent(
        context: Context,
        conversationId: String,
        position: Int,
        source: ActivityLightbox.SourceType
    ): Intent {
        val intent = Intent(context, ActivityLightbox::class.java)
        intent.putExtra("BUNDLE_TYPE", source)
        intent.putExtra("BUNDLE_CONVERSATION_LOCAL_ID", conversationId)
        intent.putExtra("TAG_CONVERSATION_POSITION_PHOTO", position)
        return intent
    }
}

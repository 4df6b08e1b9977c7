package pl.wp.pocztao2.ui.activity

import android.content.Intent

/**
 * A screen that opens a conversation from an intent in its own way (the inbox starts it for a
 * result, the main activity hands it to its current fragment).
 */
interface ConversationScreenLauncher {
    fun startActivityForIntent(intent: Intent)
}

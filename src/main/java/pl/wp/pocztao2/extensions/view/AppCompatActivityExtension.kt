/*
 * Lifecycle helpers for an activity: one checks for the resumed state and the other defers an
 * action until the activity is at least resumed.
 */
package pl.wp.pocztao2.extensions.view

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withStateAtLeast
import kotlinx.coroutines.launch

val AppCompatActivity.isResumed: Boolean
    get() = lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)

fun AppCompatActivity.runOnResume(action: () -> Unit) {
    lifecycleScope.launch {
        // Runs the action once, at once if the activity is already resumed, otherwise after it
        // next resumes.
        lifecycle.withStateAtLeast(Lifecycle.State.RESUMED) {
            action()
        }
    }
}

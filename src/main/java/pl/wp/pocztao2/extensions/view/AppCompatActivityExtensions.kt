/*
 * Treats an activity as visible only while its lifecycle is RESUMED.
 */
package pl.wp.pocztao2.extensions.view

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle

val AppCompatActivity.isVisible: Boolean get() = lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)

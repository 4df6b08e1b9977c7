/*
 * Adapts TextWatcher to a single callback that receives the edited text after each change; the
 * before and during hooks do nothing.
 */
package com.talsano.surveys.utils

import android.text.Editable
import android.text.TextWatcher

class AfterTextChangedWatcher(private val callback: (String) -> Unit) : TextWatcher {
    override fun beforeTextChanged(
        s: CharSequence?,
        start: Int,
        count: Int,
        after: Int,
    ) {
    }

    override fun onTextChanged(
        s: CharSequence?,
        start: Int,
        before: Int,
        count: Int,
    ) {
    }

    override fun afterTextChanged(s: Editable?) {
        // A null Editable is passed on as an empty string.
        callback(s?.toString().orEmpty())
    }
}

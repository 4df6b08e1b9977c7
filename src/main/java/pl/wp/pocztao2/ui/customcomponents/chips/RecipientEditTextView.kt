package pl.wp.pocztao2.ui.customcomponents.chips

import android.content.Context
import android.text.Editable
import android.text.Spanned
import android.text.TextWatcher
import android.util.AttributeSet
import android.widget.ArrayAdapter
import android.widget.Filter
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import pl.wp.pocztao2.ui.customcomponents.chips.recipientchip.RecipientChip

/**
 * A recipient field: addresses are typed or picked from the user's contacts, separated by commas;
 * each finished address turns into a chip (red when it is no e-mail address), and the field ends
 * the address being typed when it loses focus.
 */
@AndroidEntryPoint
class RecipientEditTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : Hilt_RecipientEditTextView(context, attrs) {

    @Inject
    lateinit var findContactsBlocking: FindContactsBlocking

    init {
        setTokenizer(CommaTokenizer())
        threshold = 1
        setAdapter(ContactsAdapter(context))
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

            override fun afterTextChanged(s: Editable) = createChips(s)
        })
        setOnFocusChangeListener { _, hasFocus -> if (!hasFocus) commitTypedAddress() }
    }

    /**
     * Every address in the field, finished or still being typed.
     */
    fun getRecipients(): Set<RecipientEntry> =
        text.split(',').mapNotNull { parseEntry(it) }.toCollection(LinkedHashSet())

    /**
     * Ends the address being typed, so it becomes a chip.
     */
    fun commitTypedAddress() {
        val typed = text.substring(text.lastIndexOf(',') + 1)
        if (typed.isNotBlank()) append(", ")
    }

    private fun createChips(editable: Editable) {
        editable.getSpans(0, editable.length, RecipientChip::class.java).forEach(editable::removeSpan)
        var start = 0
        while (true) {
            val comma = editable.indexOf(',', start)
            if (comma < 0) break
            parseEntry(editable.substring(start, comma))?.let {
                val from = start + editable.substring(start, comma).indexOfFirst { c -> !c.isWhitespace() }
                editable.setSpan(RecipientChip(it), from, comma + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            start = comma + 1
        }
    }

    /**
     * "Name <address>" or a bare address; null for an empty token.
     */
    private fun parseEntry(token: String): RecipientEntry? {
        val trimmed = token.trim()
        if (trimmed.isEmpty()) return null
        val open = trimmed.lastIndexOf('<')
        return if (open >= 0 && trimmed.endsWith(">")) {
            RecipientEntry(trimmed.substring(open + 1, trimmed.length - 1).trim(), trimmed.substring(0, open).trim().ifEmpty { null })
        } else {
            RecipientEntry(trimmed)
        }
    }

    /**
     * Suggests the contacts whose name or address matches what is typed.
     */
    private inner class ContactsAdapter(context: Context) :
        ArrayAdapter<String>(context, android.R.layout.simple_dropdown_item_1line) {

        override fun getFilter() = object : Filter() {
            override fun performFiltering(constraint: CharSequence?): FilterResults = FilterResults().apply {
                val found = constraint?.takeIf { it.isNotBlank() }
                    ?.let { findContactsBlocking.searchContacts(it.toString()) }.orEmpty()
                    .map { contact -> contact.name?.let { "$it <${contact.email.value}>" } ?: contact.email.value }
                values = found
                count = found.size
            }

            @Suppress("UNCHECKED_CAST")
            override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
                clear()
                (results?.values as? List<String>)?.let(::addAll)
                notifyDataSetChanged()
            }
        }
    }
}

package pl.wp.pocztao2.ui.customcomponents

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import pl.wp.domain.data.model.Contact

/**
 * The contacts list: name and address of each contact, narrowed by filter to the contacts whose
 * name or address contains the query.
 */
class MyAdapter(private val contacts: List<Contact>) : RecyclerView.Adapter<MyAdapter.Holder>() {

    private var shown: List<Contact> = contacts
    private var onItemClickListener: OnItemClickListener? = null

    fun interface OnItemClickListener {
        fun onItemClick(view: View, position: Int)
    }

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(android.R.id.text1)
        val email: TextView = view.findViewById(android.R.id.text2)
    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        onItemClickListener = listener
    }

    /**
     * The query is expected in lower case; an empty one shows every contact.
     */
    fun filter(query: String) {
        shown = contacts.filter {
            it.name.orEmpty().lowercase().contains(query) || it.email.value.lowercase().contains(query)
        }
        notifyDataSetChanged()
    }

    fun getContact(position: Int): Contact = shown[position]

    /**
     * The first letter of the contact's name, shown by the fast scroller.
     */
    fun getBubbleText(position: Int): String =
        (shown[position].name ?: shown[position].email.value).take(1).uppercase()

    override fun getItemCount(): Int = shown.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_2, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val contact = shown[position]
        holder.name.text = contact.name ?: contact.email.value
        holder.email.text = contact.email.value
        holder.itemView.setOnClickListener { view ->
            onItemClickListener?.onItemClick(view, holder.bindingAdapterPosition)
        }
    }
}

package pl.wp.pocztao2.ui.customcomponents.epoxy.holder

abstract class LongClickableEpoxyModelWithHolder<HOLDER : KotlinEpoxyHolder, ITEM : LongClickableItem> : StatefulEpoxyModelWithHolder<HOLDER>() {

    override fun bind(holder: HOLDER) {
        super.bind(holder)
        bindLongClickListener(holder)
    }

    abstract val item: ITEM

    protected fun bindLongClickListener(holder: HOLDER) {
        // item is read at long-press time, so the action follows the model's current item;
        // its Boolean tells Android whether the press was consumed.
        holder.itemView?.setOnLongClickListener {
            item.onLongClick.invoke()
        }
    }
}

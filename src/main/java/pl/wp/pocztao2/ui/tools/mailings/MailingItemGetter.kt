package pl.wp.pocztao2.ui.tools.mailings

private class MailingItemGetter(
    private val items: List<MailingsState.Mailing>,
) {

    // Items have no content type; the item is only looked up by index.
    fun getItem(index: Int): Any? {
        // Still throws for an out-of-range index before null is returned.
        items[index]
        return null
    }
}

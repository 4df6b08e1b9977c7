/*
 * Header view that inflates its layout into itself when constructed. On bind, it copies a
 * NativeLink's title and sender into the two TextViews of that layout.
 */
package pl.wp.pocztao2.ui.adverts.views.custom

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView
import pl.wp.pocztao2.R
import pl.wp.pocztao2.data.model.pojo.adverts.NativeLink

class NativeLinkDetailsHeader @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        inflate(context, R.layout.native_link_details_header, this)
    }

    /**
     * Looks both TextViews up by id on every call rather than caching them.
     */
    fun bind(nativeLink: NativeLink) {
        findViewById<TextView>(R.id.native_link_details_header_title).text = nativeLink.title
        findViewById<TextView>(R.id.native_link_details_header_sender).text = nativeLink.sender
    }
}

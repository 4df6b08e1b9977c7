/*
 * Banner-specific subclass of AdContainerView that only forwards its context and XML attributes to
 * the parent.
 */
package pl.wp.ads.banner

import ad.creation.AdContainerView
import android.content.Context
import android.util.AttributeSet

class BannerAdPlacement : AdContainerView {
    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs)
}

/*
 * A frame layout that holds an icon and a label, both set from XML attributes or later through the
 * two setters.
 */
package pl.wp.pocztao2.ui.customcomponents

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import pl.wp.pocztao2.R
import pl.wp.pocztao2.databinding.FabWithTextBinding

class FabWithText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = FabWithTextBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        with(context.obtainStyledAttributes(attrs, R.styleable.FabWithText, 0, 0)) {
            // A missing text attribute becomes an empty label rather than null.
            binding.text.text = getString(1).orEmpty()
            val imageRes = getResourceId(0, 0)
            // A resource id of 0 means no icon attribute was given, so the icon from the layout is
            // kept.
            if (imageRes != 0)
                binding.icon.setImageResource(imageRes)
            // The typed array must be recycled once all attributes are read.
            recycle()
        }
    }

    fun setIcon(@DrawableRes res: Int) {
        binding.icon.setImageResource(res)
    }

    fun setText(@StringRes res: Int) {
        binding.text.text = context.getString(res)
    }
}

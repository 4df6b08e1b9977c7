package pl.wp.pocztao2.ui.fragment.message

import androidx.activity.ComponentActivity
import com.skydoves.balloon.Balloon
import pl.wp.pocztao2.R

/**
 * Builds the balloon that explains a trusted sender's mark on a message, with the text of the
 * sender's kind; it is dismissed with the activity.
 */
class GetTrustedSenderTooltip {

    enum class Type(val textRes: Int) {
        REGULAR(R.string.trusted_sender_tooltip_regular),
        PRO(R.string.trusted_sender_tooltip_pro),
    }

    fun createTooltip(activity: ComponentActivity, type: Type): Balloon =
        Balloon.Builder(activity).apply {
            setLifecycleOwner(activity)
            setText(activity.getString(type.textRes))
            setPaddingHorizontalResource(R.dimen.login_2fa_tooltip_horizontal_padding)
            setPaddingVerticalResource(R.dimen.login_2fa_tooltip_vertical_padding)
            setBackgroundColorResource(R.color.white)
            setDismissWhenClicked(true)
        }.build()
}

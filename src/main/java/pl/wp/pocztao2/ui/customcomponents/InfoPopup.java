package pl.wp.pocztao2.ui.customcomponents;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;

/**
 * A popup that shows the given layout beside an anchor view, placed as PopupFrame aligns it; a tap
 * outside it closes it.
 */
public class InfoPopup extends PopupFrame {

    public InfoPopup(Context context, @LayoutRes int layout) {
        super(context);
        setContentView(LayoutInflater.from(context).inflate(layout, null));
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
    }

    public void show(View anchor, int vertical, int horizontal, int x, int y) {
        showAligned(anchor, vertical, horizontal, x, y);
    }
}

package pl.wp.pocztao2.ui.customcomponents;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;

import androidx.core.widget.PopupWindowCompat;

public class PopupFrame extends PopupWindow {

    public PopupFrame(Context context) {
        super(context);
    }

    /**
     * Shows the popup as a drop-down of the given parent, aligned by the vertical
     * and horizontal alignment modes and shifted by the given offsets.
     */
    public void showAligned(View parent, int vertical, int horizontal, int x, int y) {
        final View layout = getContentView();
        // A measure spec of 0 means UNSPECIFIED, so the content takes its wanted size; the
        // measured sizes are read below before the popup is shown.
        layout.measure(0, 0);
        x = x + calculateXAlignedPos(parent, horizontal, layout);
        // Subtracted because showAsDropDown puts the popup's top at the parent's bottom. For
        // example, vertical 1 with a layout 100 high and a parent 40 high moves it up 140, so its
        // bottom meets the parent's top.
        y = y - calculateYAlignedPos(parent, vertical, layout);
        PopupWindowCompat.showAsDropDown(this, parent, x, y, Gravity.NO_GRAVITY);
    }

    private int calculateXAlignedPos(View parent, int horizontal, View layout) {
        int result = 0;

        // Any other mode leaves 0, so the left edges line up.
        switch (horizontal) {
            // popup to the left of the parent
            case 1:
                result = -layout.getMeasuredWidth();
                break;
            // popup to the right of the parent
            case 2:
                result = parent.getWidth();
                break;
            // popup centered over the parent
            case 0:
                // Parent 200 wide and popup 80 wide gives 100 - 40 = 60.
                result = parent.getWidth() / 2 - layout.getMeasuredWidth()/ 2;
                break;
            // right edges aligned
            case 4:
                result = -layout.getMeasuredWidth() + parent.getWidth();
                break;
        }

        return result;
    }

    private int calculateYAlignedPos(View parent, int vertical, View layout) {
        int result = 0;

        // Any other mode leaves 0, so the popup drops below the parent.
        switch (vertical) {
            // popup above the parent
            case 1:
                result = layout.getMeasuredHeight() + parent.getHeight();
                break;
            // bottom edges aligned
            case 4:
                result = layout.getMeasuredHeight();
                break;
            // popup centered over the parent
            case 0:
                result = layout.getMeasuredHeight()/ 2 + parent.getHeight() / 2;
                break;
            // top edges aligned
            case 3:
                result = parent.getHeight();
                break;
        }

        return result;
    }
}

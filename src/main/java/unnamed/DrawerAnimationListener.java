/*
 * Animator listener that passes every ValueAnimator update on to the scrim close listener
 * DrawerLayoutUtils supplies for the stored drawer layout.
 */
package unnamed;

import android.animation.ValueAnimator;

import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.DrawerLayoutUtils;

public final class DrawerAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final DrawerLayout drawerLayout;

    public DrawerAnimationListener(DrawerLayout drawerLayout) {
        this.drawerLayout = drawerLayout;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // Fades the drawer layout's scrim as the close animation runs.
        DrawerLayoutUtils.getScrimCloseAnimatorUpdateListener(this.drawerLayout).onAnimationUpdate(valueAnimator);
    }
}

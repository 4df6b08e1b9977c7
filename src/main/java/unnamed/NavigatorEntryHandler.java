/*
 * Function1 that holds a navigator with fixed NavOptions and Extras and forwards them, together
 * with each back stack entry it receives, to the static Navigator.b.
 */
package unnamed;

import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavOptions;
import androidx.navigation.Navigator;

import kotlin.jvm.functions.Function1;

public final class NavigatorEntryHandler implements Function1 {
    public final Navigator navigator;
    public final NavOptions navOptions;
    public final Navigator.Extras extras;

    public NavigatorEntryHandler(Navigator navigator, NavOptions navOptions, Navigator.Extras extras) {
        this.navigator = navigator;
        this.navOptions = navOptions;
        this.extras = extras;
    }

    @Override
    public final Object invoke(Object entry) {
        // Entries other than NavBackStackEntry fail the cast with ClassCastException.
        return Navigator.b(this.navigator, this.navOptions, this.extras, (NavBackStackEntry) entry);
    }
}

/*
 * Gives each activity's graph a DisposableLifecycleOwner tied to that activity.
 */
package pl.wp.pocztao2.hilt.modules

import androidx.fragment.app.FragmentActivity
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent
import pl.wp.pocztao2.commons.lifecycle.DisposableLifecycleOwner

@Module
@InstallIn(ActivityComponent::class)
abstract class ActivityScopeModule {

    /**
     * Unscoped, so each injection in the same activity gets its own
     * ActivityDisposableLifecycleOwner wrapping that activity.
     */
    companion object {
        /**
         * The owner of the disposables that live as long as the activity.
         */
        @Provides
        fun provideActivityDisposableLifecycleOwner(activity: FragmentActivity): DisposableLifecycleOwner =
            ActivityDisposableLifecycleOwner(activity)
    }
}

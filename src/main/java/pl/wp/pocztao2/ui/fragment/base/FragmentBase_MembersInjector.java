/*
 * Assigns a DispatchingAndroidInjector<Object> to a FragmentBase's dispatchingAndroidInjector
 * field through one static helper, with no check on the value passed.
 */
package pl.wp.pocztao2.ui.fragment.base;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

public abstract class FragmentBase_MembersInjector implements MembersInjector<FragmentBase> {
  public static void injectDispatchingAndroidInjector(FragmentBase instance,
      DispatchingAndroidInjector<Object> dispatchingAndroidInjector) {
    instance.dispatchingAndroidInjector = dispatchingAndroidInjector;
  }
}

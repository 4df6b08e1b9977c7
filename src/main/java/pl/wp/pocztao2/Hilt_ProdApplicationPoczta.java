/*
 * Sets up the application's singleton component and injects the application's fields before the
 * rest of startup runs. The component manager builds that component from a supplier that wraps
 * this application in an ApplicationContextModule, and generatedComponent() reaches the component
 * through that manager. onCreate() injects first and calls the superclass only afterwards, so
 * ApplicationPoczta's onCreate already sees the injected fields.
 */
package pl.wp.pocztao2;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_ProdApplicationPoczta extends ApplicationPoczta implements GeneratedComponentManagerHolder {
  public boolean injected = false;

  public final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
    @Override
    public Object get() {
      return DaggerProdApplicationPoczta_HiltComponents_SingletonC.builder()
          .applicationContextModule(new ApplicationContextModule(Hilt_ProdApplicationPoczta.this))
          .build();
    }
  });

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  /** Injects the application's members on the first call only. */
  public void injectIfNecessary() {
    if (!injected) {
      // The flag is set before inject runs, so a nested call made while injection is still in
      // progress finds it true and does not inject a second time.
      injected = true;
      ((ProdApplicationPoczta_GeneratedInjector) generatedComponent()).inject(UnsafeCasts.<ProdApplicationPoczta>unsafeCast(this));
    }
  }

  @Override
  public void onCreate() {
    injectIfNecessary();
    super.onCreate();
  }
}
